package emailsent

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/** From the "e-mail sent" screen to the e-mail code entry of sign-up. */
data class ToEmailOtpDirections(val email: String, val otpToken: String) : NavDirections {
    override val actionId: Int get() = R.id.to_email_otp

    override val arguments: Bundle
        get() = Bundle().apply {
            // The keys the e-mail OTP screen reads.
            putString("email", email)
            putString("otpToken", otpToken)
        }
}
