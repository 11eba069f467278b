package addressdetail

import app.account.result.CountryResult
import tech.prirelix.global.feature.address.detail.AddressDetailFragment

/**
 * Takes the country search result written under "KEY_RESULT" and puts its country into the
 * view model. Any other value is ignored.
 */
class PickedCountryHandler(private val fragment: AddressDetailFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is CountryResult) {
            fragment.viewModel.country.setValue(result.country)
        }
    }
}
