/*
 * Navigation directions to the address verification screen, carrying otpId as their only argument.
 */
package profile.info

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToChangeAddressVerifyAction(
    val otpId: String
) : NavDirections {
    override val actionId: Int =
        R.id.to_changeAddressVerifyFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("otpId", otpId)
        }

    /**
     * The string names the destination fragment, not this class.
     */
    override fun toString(): String = "ToChangeAddressVerifyFragment(otpId=$otpId)"
}
