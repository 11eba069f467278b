/*
 * Returns the string stored under "key", or null when absent.
 */
package data.preference

import android.content.SharedPreferences

object KeyReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("key", null)
}
