/*
 * Opens the country search graph from the tax country fragment when invoked with the country codes
 * to exclude. It passes those codes, a GPS flag set to false and a preselected country in the
 * argument bundle, and sets enter, exit and pop animations on the transition.
 */
package app.calrator

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class CountrySearchNavigator(
    private val fragment: CalraTorCountryFragment
) : (List<String>) -> Unit {
    override fun invoke(disallowedCountries: List<String>) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_country_search_graph,
            bundleOf(
                "disallowedCountries" to disallowedCountries.toTypedArray(),
                "KEY_LOCATION_FROM_GPS" to false,
                "KEY_PRESELECTED_COUNTRY" to SelectedCountryCode("", false)
            ),
            NavOptions.Builder()
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
