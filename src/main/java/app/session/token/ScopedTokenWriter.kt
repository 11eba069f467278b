/*
 * Stages an access and refresh token pair under keys suffixed with category, matching the keys the
 * scoped readers look up; nothing persists until the editor is applied or committed.
 */
package app.session.token

import android.content.SharedPreferences

class ScopedTokenWriter(
    val category: String,
    val accessToken: String,
    val refreshToken: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(prefs: SharedPreferences.Editor) {
        prefs.putString("access_token" + category, accessToken)
        prefs.putString("refresh_token" + category, refreshToken)
    }
}
