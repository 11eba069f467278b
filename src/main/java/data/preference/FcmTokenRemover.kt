/*
 * Removes the "fcm_token" entry from the editor it is handed.
 */
package data.preference

import android.content.SharedPreferences

object FcmTokenRemover : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.remove("fcm_token")
    }
}
