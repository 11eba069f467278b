/*
 * Returns the string stored under "storable", or null when absent.
 */
package data.preference

import android.content.SharedPreferences

object StorableReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("storable", null)
}
