/*
 * Function object that stages client_id and client_secret on a SharedPreferences editor; they are
 * persisted only once the caller applies or commits that editor.
 */
package app.session.token

import android.content.SharedPreferences

class ClientCredentialsWriter(
    val clientId: String, val clientSecret: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(prefs: SharedPreferences.Editor) {
        prefs.putString("client_id", clientId)
        prefs.putString("client_secret", clientSecret)
    }
}
