/*
 * Returns the stored "device_id" string, or null when it was never written.
 */
package data.preference

import android.content.SharedPreferences

object DeviceIdReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("device_id", null)
}
