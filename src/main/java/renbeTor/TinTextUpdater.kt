/*
 * Fills two text views for a country: descriptionTv gets its display name and errorTv gets
 * onboarding_title_tinValue formatted with that name.
 */
package renbeTor

import app.databinding2.TinReasonBaseBinding
import country2.CountryNames
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.user.finance.tax.country.tin.RenbeTorFragment

internal class TinTextUpdater(
    private val binding: TinReasonBaseBinding,
    private val fragment: RenbeTorFragment
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        val countryName = CountryNames.displayName(country)
        binding.descriptionTv.text = countryName
        // Reads the fragment's resources, so the fragment must be attached when this runs.
        binding.errorTv.text = fragment.resources.getString(R.string.onboarding_title_tinValue, countryName)
    }

}
