package countrylist

import priteto.CountrySelectedCallback
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.bankTransfer.country.PayPriteToFragment

/** A country picked in the search is the pick of this list too: it goes back to the screen before. */
class CountryResultHandler(private val fragment: PayPriteToFragment) : (Country) -> Unit {
    override fun invoke(country: Country) {
        CountrySelectedCallback(fragment).invoke(country)
    }
}
