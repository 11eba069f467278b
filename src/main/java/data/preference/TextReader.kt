/*
 * Returns the string stored under "text", or null when absent.
 */
package data.preference

import android.content.SharedPreferences

object TextReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("text", null)
}
