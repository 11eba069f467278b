/*
 * Removes the "text" entry from the editor it is handed.
 */
package data.preference

import android.content.SharedPreferences

object TextRemover : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.remove("text")
    }
}
