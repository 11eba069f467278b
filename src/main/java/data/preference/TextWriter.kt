/*
 * Puts the given value under "text", where TextReader and TextRemover look.
 */
package data.preference

import android.content.SharedPreferences

class TextWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("text", value)
    }
}
