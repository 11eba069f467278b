/*
 * Reports whether student verification was shown, false until StudentVerificationShownWriter
 * stores true.
 */
package data.preference

import android.content.SharedPreferences

object StudentVerificationShownReader : (SharedPreferences) -> Boolean {

    override fun invoke(
        preferences: SharedPreferences,
    ): Boolean = preferences.getBoolean("STUDENT_VERIFICATION_SHOWN", false)
}
