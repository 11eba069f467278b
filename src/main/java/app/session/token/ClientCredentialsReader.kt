package app.session.token

import android.content.SharedPreferences
import auth.token.ClientKeySecret

/**
 * Returns null unless both client_id and client_secret are stored.
 */
object ClientCredentialsReader : (SharedPreferences) -> ClientKeySecret? {
    override fun invoke(prefs: SharedPreferences): ClientKeySecret? {
        val clientId = prefs.getString("client_id", null)
        val clientSecret = prefs.getString("client_secret", null)

        return if (clientId != null && clientSecret != null) {
            ClientKeySecret(clientId, clientSecret)
        } else null
    }
}
