/*
 * Puts the given token under "fcm_token", where FcmTokenReader and FcmTokenRemover look.
 */
package data.preference

import android.content.SharedPreferences

class FcmTokenWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("fcm_token", value)
    }
}
