/*
 * Uses the same key scheme as the scoped access reader: category "X" reads "refresh_tokenX", and a
 * missing key gives null.
 */
package app.session.token

import android.content.SharedPreferences

class ScopedRefreshTokenReader(
    val category: String,
) : (SharedPreferences) -> String? {
    override fun invoke(prefs: SharedPreferences): String? {
        return prefs.getString("refresh_token" + category, null)
    }
}
