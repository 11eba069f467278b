package verifyemail

import app.fragment.navigateSafely
import restore.passcode.verifyphone.ToCreatePassCodeAction
import tech.prirelix.global.feature.forgot.passcode.restore.email.RestorePassCodeVerifyEmailFragment

/**
 * Receives the token of the verified e-mail code and navigates to passcode creation with it.
 */
class VerifyEmailResultHandler(private val fragment: RestorePassCodeVerifyEmailFragment) : Function1<String, Unit> {
    override fun invoke(token: String) {
        fragment.navigateSafely(ToCreatePassCodeAction(token))
    }
}
