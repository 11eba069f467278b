package countrylist

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.country.PayPriteToFragment

/** Opens the country search, whose pick comes back under "RESULT_COUNTRY". */
class CountryListObserver(private val fragment: PayPriteToFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toPriteToSearch))
    }
}
