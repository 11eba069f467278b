/*
 * Pushes an address list into the fragment's address adapter.
 */
package app.delivery.address

import tech.prirelix.global.feature.cards.delivery.picker.CardDeliveryAddressBottomSheetFragment
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.feature.cards.delivery.picker.adapter.AddressItemAdapter

class SubmitAddressListCallback(
    private val fragment: CardDeliveryAddressBottomSheetFragment
) : (List<@JvmSuppressWildcards Address>) -> Unit by ({
    /**
     * The cast throws if addressItemSource is not an AddressItemAdapter.
     */
    val adapter = fragment.addressItemSource as AddressItemAdapter
    adapter.submitList(it)
})
