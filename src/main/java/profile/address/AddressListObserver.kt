package profile.address

import profile.address.model.AddressItem
import tech.prirelix.global.feature.profile.address.ChangeAddressFragment

class AddressListObserver(
    private val fragment: ChangeAddressFragment,
) : (List<AddressItem>) -> Unit {

    override fun invoke(addressList: List<AddressItem>) {
        fragment.run {
            // Scrolling in the commit callback runs after the new list is applied. Scrolling
            // earlier would act on the old list.
            addressAdapter.submitList(addressList) {
                binding.list.scrollToPosition(0)
            }
        }
    }
}
