/*
 * Hands each new prediction list to the fragment's adapter and scrolls the places list back to the
 * first row once the adapter has applied it.
 */
package profile.address

import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressItem
import tech.prirelix.global.feature.profile.address.ChangeAddressFragment

class AddressListObserver(
    private val fragment: ChangeAddressFragment,
) : (List<AddressItem>) -> Unit {

    override fun invoke(addressList: List<AddressItem>) {
        fragment.run {
            addressAdapter.submitList(addressList) {
                binding.placesRv.scrollToPosition(0)
            }
        }
    }
}
