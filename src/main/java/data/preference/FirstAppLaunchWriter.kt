/*
 * Stores false under "FIRST_APP_LAUNCH" and calls apply on the editor itself.
 */
package data.preference

import android.content.SharedPreferences

object FirstAppLaunchWriter : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ): Unit = editor.putBoolean("FIRST_APP_LAUNCH", false).apply()
}
