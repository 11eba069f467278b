package emailotp

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

/**
 * From the e-mail code of sign-in on a new device on towards the new passcode: first the screen
 * that tells the user an SMS code was sent to the phone of this customer.
 */
data class ActionEmailOtpRebindToPasscode(val rebindToken: EmailOtpRebindToken) : NavDirections {
    override val actionId: Int get() = R.id.to_sms_sent_rebind

    override val arguments: Bundle
        get() = Bundle().apply {
            // The key SMSSentRebindFragmentArgs.fromBundle reads.
            putParcelable("emailOtpRebindToken", rebindToken)
        }
}
