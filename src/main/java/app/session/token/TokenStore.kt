/*
 * Keeps the unscoped access and refresh tokens in a PreferenceStorage built for AuthCategory, and
 * exposes the access token as an observed value.
 */
package app.session.token

import android.content.Context
import app.security2.SecurityTimer
import app.storage.PreferenceStorage
import data.preference.AuthCategory

class TokenStore(
    private val listener: SecurityTimer, context: Context,
) {
    val dataStore = PreferenceStorage(context, AuthCategory())

    suspend fun saveTokens(accessToken: String, refreshToken: String) {
        dataStore.update {
            putString("access_token", accessToken)
            putString("refresh_token", refreshToken)
            // This call runs inside the same update block, after both tokens are put, so each
            // token save also notifies the security timer.
            listener.acceptPasscodeAccess()
        }
    }

    fun observeAccessToken() = dataStore.observe { getString("access_token", null) }
}
