package app.affiliate.intro

import app.account.result.CountryResult
import tech.prirelix.global.feature.cashback.affiliate.onboarding.intro.AffiliateIntroFragment

class StorePickedCountryAction(private val fragment: AffiliateIntroFragment) :
    (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) {
        // The cast throws ClassCastException if the fragment holds another view model type.
        val viewModel = fragment.viewModel as AffiliateIntroViewModel

        viewModel.storePickedCountry(result.country, result.isFromGps)
    }

}
