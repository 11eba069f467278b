/*
 * Opens the edit-address screen by navigating from the fragment with a ToEditAddressAction that
 * carries the given address.
 */
package address.search

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.feature.user.address.search.AddressFragment

class EditAddressLambda(private val self: AddressFragment) : (Address) -> Unit {

    override fun invoke(address: Address) {
        self.navigateSafely(ToEditAddressAction(address))
    }

}
