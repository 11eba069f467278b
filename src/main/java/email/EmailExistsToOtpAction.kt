package email

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

/**
 * To the screen that tells the user an SMS code was sent to the phone of this email's customer.
 */
data class EmailExistsToOtpAction(val emailOtpRebindToken: EmailOtpRebindToken) : NavDirections {
    override val actionId: Int get() = R.id.to_sms_sent_rebind

    override val arguments: Bundle
        get() = Bundle().apply {
            // The key SMSSentRebindFragmentArgs.fromBundle reads.
            putParcelable("emailOtpRebindToken", emailOtpRebindToken)
        }
}
