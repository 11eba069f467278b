/*
 * Stores the country from a CountryResult in the fragment's AddressDetailViewModel. The cast
 * throws if the fragment holds another view model type.
 */
package app.address.detail

import app.account.result.CountryResult
import tech.prirelix.global.feature.address.detail.AddressDetailFragment

class ObserveCountryAction(val fragment: AddressDetailFragment) : (CountryResult) -> Unit {
    override fun invoke(value: CountryResult) {
        (fragment.viewModel() as AddressDetailViewModel).country.setValue(value.country)
    }
}
