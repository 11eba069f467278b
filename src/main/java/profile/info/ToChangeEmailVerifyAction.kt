/*
 * Navigation directions to the email verification screen, carrying otpId as their only argument.
 */
package profile.info

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToChangeEmailVerifyAction(
    val otpId: String
) : NavDirections {
    override val actionId: Int =
        R.id.to_changeEmailVerifyFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("otpId", otpId)
        }

    /**
     * The text names the target fragment, not this class.
     */
    override fun toString(): String = "ToChangeEmailVerifyFragment(otpId=$otpId)"
}
