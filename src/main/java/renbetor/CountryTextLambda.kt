/*
 * Callback that takes a Country and writes the name CountryNames gives for it into the title text
 * of the TIN input binding.
 */
package renbetor

import country2.CountryNames
import app.databinding2.TinInputBinding
import tech.prirelix.global.domain.entity.country.Country

class CountryTextLambda(
    private val binding: TinInputBinding
) : (Country) -> Unit {
    override fun invoke(countryModel: Country) {
        val displayName = CountryNames.displayName(countryModel)

        binding.titleText.text = displayName
    }
}
