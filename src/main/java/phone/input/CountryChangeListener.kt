/*
 * Function object that passes each picked country to PhoneMaskInput.setCountry.
 */
package phone.input

import common.CountryItem

class CountryChangeListener(private val owner: PhoneMaskInput) : (CountryItem) -> Unit {
    override fun invoke(country: CountryItem) { owner.setCountry(country) }
}
