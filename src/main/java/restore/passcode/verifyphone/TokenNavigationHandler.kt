/*
 * Receives a token as a one-argument function and navigates the given fragment to passcode
 * creation with that token.
 */
package restore.passcode.verifyphone

import app.fragment.navigateSafely
import tech.prirelix.global.feature.forgot.passcode.restore.email.RestorePassCodeVerifyPhoneFragment

class TokenNavigationHandler(private val fragment: RestorePassCodeVerifyPhoneFragment) : Function1<String, Unit> {
    override fun invoke(token: String) {
        val action = ToCreatePassCodeAction(token)
        fragment.navigateSafely(action)
    }
}
