/*
 * Forwards a country search result's country and GPS flag to the fragment's view model, which
 * stores them and then emits navigation.
 */
package app.affiliate.intro

import app.account.result.CountryResult
import tech.prirelix.global.feature.cashback.affiliate.onboarding.intro.AffiliateIntroFragment

class StorePickedCountryAction(private val fragment: AffiliateIntroFragment) :
    (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) {
        val viewModel = fragment.viewModel

        viewModel.storePickedCountry(result.country, result.isFromGps)
    }

}
