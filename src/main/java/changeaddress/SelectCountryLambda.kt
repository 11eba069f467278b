/*
 * Writes the country from a country search result into the view model's addressSession, so
 * observers of countryLiveData receive it.
 */
package changeaddress

import app.account.result.CountryResult
import tech.prirelix.global.feature.profile.address.manually.ChangeAddressManuallyFragment

internal class SelectCountryLambda(private val fragment: ChangeAddressManuallyFragment) :
    (CountryResult) -> Unit {
    override fun invoke(it: CountryResult) {
        fragment.viewModel.addressSession.countryLiveData.value = it.country
    }
}
