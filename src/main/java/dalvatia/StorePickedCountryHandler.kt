/*
 * Forwards a CountryResult's country and GPS flag to the fragment's view model, which stores them
 * through CashbackService.
 */
package dalvatia

import app.account.result.CountryResult
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

internal class StorePickedCountryHandler(private val fragment: DalvaTiaFragment) :
    (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) {
        fragment.viewModel.storePickedCountry(result.country, result.isFromGps)
    }
}
