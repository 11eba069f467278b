/*
 * Acts as the address list's click callback, passing each tapped prediction to the fragment's view
 * model.
 */
package profile.address

import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressItem
import tech.prirelix.global.feature.profile.address.ChangeAddressFragment

class AddressClickObserver(
    private val fragment: ChangeAddressFragment,
) : (AddressItem) -> Unit {

    override fun invoke(item: AddressItem) {
        fragment.viewModel.onAddressClicked(item)
    }
}
