/*
 * Records that student verification was shown by putting true under its key.
 */
package data.preference

import android.content.SharedPreferences

object StudentVerificationShownWriter : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putBoolean("STUDENT_VERIFICATION_SHOWN", true)
    }
}
