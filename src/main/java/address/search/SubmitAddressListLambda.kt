/*
 * Passes each new list of address suggestions to the fragment's suggestion adapter through
 * submitList, so the adapter shows that list.
 */
package address.search

import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressSuggestion
import tech.prirelix.global.feature.user.address.search.AddressFragment

class SubmitAddressListLambda(private val self: AddressFragment) :
    (List<AddressSuggestion>) -> Unit {

    override fun invoke(list: List<AddressSuggestion>) {
        self.suggestionAdapter.submitList(list)
    }

}
