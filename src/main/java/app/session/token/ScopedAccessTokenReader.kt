/*
 * Reads the access token stored under "access_token" plus category with no separator, so category
 * "X" reads key "access_tokenX"; absent keys give null.
 */
package app.session.token

import android.content.SharedPreferences

class ScopedAccessTokenReader(
    val category: String,
) : (SharedPreferences) -> String? {
    override fun invoke(prefs: SharedPreferences): String? {
        return prefs.getString("access_token" + category, null)
    }
}
