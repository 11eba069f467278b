package dalvatia

import app.account.result.CountryResult
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

internal class StorePickedCountryHandler(private val fragment: DalvaTiaFragment) :
    (CountryResult) -> Unit {
    /**
     * The cast throws unless the fragment's viewModel is a DalvaTiaViewModel.
     */
    override fun invoke(result: CountryResult) {
        (fragment.viewModel as DalvaTiaViewModel).storePickedCountry(result.country, result.isFromGps)
    }
}
