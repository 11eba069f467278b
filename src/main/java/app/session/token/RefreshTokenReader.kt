/*
 * Function object that reads the unscoped refresh_token preference, giving null when it was never
 * stored.
 */
package app.session.token

import android.content.SharedPreferences

object RefreshTokenReader : (SharedPreferences) -> String? {
    override fun invoke(prefs: SharedPreferences): String? {
        return prefs.getString("refresh_token", null)
    }
}
