/*
 * Turns a tapped address suggestion into the selected address, running the work in the fragment's
 * view model scope with its error listener.
 */
package address.search

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressSuggestion
import tech.prirelix.global.feature.user.address.search.AddressFragment
import util.requireValue

class AddressClickedLambda(private val self: AddressFragment) :
    (AddressSuggestion) -> Unit {

    override fun invoke(addressSuggestion: AddressSuggestion) {
        with(self.viewModel) {
            viewModelScope.execute(resourceProvider) {
                // Onboarding is skipped only while no location has been sent, and always before
                // the address is looked up by place id.
                if (!locationSent.requireValue()) locationSource.skipOnboarding()
                addressSelected.value = addressRepository.getAddressById(addressSuggestion.placeId)
            }
        }
    }
}
