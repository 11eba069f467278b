package emailotp

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/** From the sign-in "e-mail sent" screen to the e-mail code entry. */
data class ActionEmailRebindSentToOtpVerify(val email: String, val otpToken: String) : NavDirections {
    override val actionId: Int get() = R.id.to_email_otp_rebind

    override val arguments: Bundle
        get() = Bundle().apply {
            // The keys EmailOtpRebindFragment reads.
            putString("email", email)
            putString("otpToken", otpToken)
        }
}
