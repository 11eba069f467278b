/*
 * Function object that reads the stored client_id and client_secret from SharedPreferences and
 * returns them together as one TLClientKeySecret.
 */
package app.session.token

import android.content.SharedPreferences
import auth.token.TLClientKeySecret

object ClientCredentialsReader : (SharedPreferences) -> TLClientKeySecret? {
    override fun invoke(prefs: SharedPreferences): TLClientKeySecret? {
        val clientId = prefs.getString("client_id", null)
        val clientSecret = prefs.getString("client_secret", null)

        // Both keys must be present, and if either is missing the result is null rather than a
        // half-filled pair.
        return if (clientId != null && clientSecret != null) {
            TLClientKeySecret(clientId, clientSecret)
        } else null
    }
}
