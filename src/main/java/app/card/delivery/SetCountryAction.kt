/*
 * Copies the country from a country search result into the address form state of the fragment's
 * view model.
 */
package app.card.delivery

import app.account.result.CountryResult
import tech.prirelix.global.feature.cards.delivery.address.manually.CardDeliveryAddressManuallyFragment

internal class SetCountryAction(
    private val fragment: CardDeliveryAddressManuallyFragment
) : Function1<CountryResult, Unit> {
    override fun invoke(result: CountryResult) {
        fragment.viewModel.countryPicker
            .countryLiveData.value = result.country
    }
}
