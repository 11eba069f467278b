/*
 * Handles a click on an address prediction by fetching the full address for its place id and
 * posting it to the view model's one-shot selectedAddress event.
 */
package a20

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.adress.AddressPrediction

class AddressClickReference(private val receiver: Any?) : (AddressPrediction) -> Unit {

    override fun invoke(prediction: AddressPrediction) {
        // The receiver must be a CardDeliveryAddressViewModel; any other value, null included,
        // makes this cast fail.
        val owner = receiver as CardDeliveryAddressViewModel
        with(owner) { viewModelScope.execute(
            owner.dispatchers
        ) {
            val address = owner.repository.getAddressById(prediction.placeId)
            owner.selectedAddress.value = address
        } }
    }
}
