/*
 * Reports a first launch as true until FirstAppLaunchWriter stores false.
 */
package data.preference

import android.content.SharedPreferences

object FirstAppLaunchReader : (SharedPreferences) -> Boolean {

    override fun invoke(
        preferences: SharedPreferences,
    ): Boolean = preferences.getBoolean("FIRST_APP_LAUNCH", true)
}
