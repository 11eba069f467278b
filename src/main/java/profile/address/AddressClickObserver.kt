package profile.address

import profile.address.model.AddressItem
import tech.prirelix.global.feature.profile.address.ChangeAddressFragment

class AddressClickObserver(
    private val fragment: ChangeAddressFragment,
) : (AddressItem) -> Unit {

    /**
     * Items carry only a token, so the full address is fetched by the view model.
     */
    override fun invoke(item: AddressItem) {
        fragment.viewModel.onAddressClicked(item)
    }
}
