/*
 * Returns the stored "fcm_token" string, or null if none is saved.
 */
package data.preference

import android.content.SharedPreferences

object FcmTokenReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("fcm_token", null)
}
