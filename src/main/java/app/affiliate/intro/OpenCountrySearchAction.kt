/*
 * Opens the country search navigation graph from the affiliate intro, passing a bundle that marks
 * the location as coming from GPS and supplies a preselected country, with the new-flow transition
 * animations.
 */
package app.affiliate.intro

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.core.os.bundleOf
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.affiliate.onboarding.intro.AffiliateIntroFragment

class OpenCountrySearchAction(private val fragment: AffiliateIntroFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val preselectedCountry = SelectedCountryCode("", false)

        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_country_search_graph,
            bundleOf(
                "disallowedCountries" to null,
                "KEY_LOCATION_FROM_GPS" to true,
                "KEY_PRESELECTED_COUNTRY" to preselectedCountry
            ),
            navOptions {
                // enter and exit play when the search graph is pushed; popEnter and popExit play
                // when it is popped back to the intro.
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            }
        )
    }
}
