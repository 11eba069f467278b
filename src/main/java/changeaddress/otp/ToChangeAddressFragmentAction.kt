/*
 * Navigation directions to the change-address screen. They pair the action id with a bundle
 * holding identificationToken, built anew on each read of arguments.
 */
package changeaddress.otp

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

import tech.prirelix.global.R

internal data class ToChangeAddressFragmentAction(
    val identificationToken: String
) : NavDirections {

    override val arguments: Bundle get() {
        return bundleOf("identificationToken" to identificationToken)
    }

    override val actionId: Int get() = R.id.to_changeAddressFragment

    override fun toString(): String = "ToChangeAddressFragment(identificationToken=$identificationToken)"
}
