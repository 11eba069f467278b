/*
 * Callback that writes each chosen country into the view model's selectedCountry value.
 */
package app.transfer

import tech.prirelix.global.domain.entity.country.Country

class CountrySelectedHandler(private val receiver: QuoteViewModel) : (Country) -> Unit {

    override fun invoke(country: Country) {
        receiver.selectedCountry.value = country
    }
}
