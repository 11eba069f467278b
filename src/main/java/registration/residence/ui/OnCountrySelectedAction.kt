/*
 * Puts a country returned from search into the view model slot that selectedOption names, then
 * clears the selection.
 */
package registration.residence.ui

import app.account.result.CountryResult
import tech.prirelix.global.auth.registration.residence.ResidenceFragment

class OnCountrySelectedAction(private val fragment: ResidenceFragment) : (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) {
        val viewModel = fragment.viewModel
        val country = result.country

        val forIndex = CountryViewModel.OptionMapping.getForIndex(
            viewModel.selectedOption
        )
        // With selectedOption at NONE the mapping gives -1, no branch matches and the country is
        // dropped.
        when (forIndex) {
            1 -> viewModel.firstCountry.value = country
            2 -> viewModel.secondCountry.value = country
            3 -> viewModel.thirdCountry.value = country
            4 -> viewModel.fourthCountry.value = country
        }

        viewModel.selectedOption = CountryViewModel.OptionMapping.NONE
    }
}
