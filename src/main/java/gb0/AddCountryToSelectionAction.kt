/*
 * Adds the country carried by a country-search result to the overseas transaction screen's
 * selected set.
 */
package gb0

import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment
import app.account.result.CountryResult

class AddCountryToSelectionAction(private val fragment: OverseasTransactionFragment) : (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) {
        val (country) = result
        with(fragment.viewModel as OverseasTransactionViewModel) {
            // A fresh set copy is assigned so observers see a new value. Adding a country already
            // present leaves the contents unchanged, and a null current value stays null.
            selectedCountries.value = selectedCountries.value?.toMutableSet()?.apply { add(country) }
        }
    }
}
