/*
 * A callback that opens the country-search graph from the edit-address fragment. It passes no
 * disallowed countries, false for the GPS location flag and a SelectedCountryCode with an empty
 * code, and uses the new-flow enter, exit and pop animations.
 */
package user.address.edit

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.address.edit.EditAddressFragment

class NavigateToCountrySearch : Function1<@JvmSuppressWildcards Unit, @JvmSuppressWildcards Unit> {
    private val fragment: EditAddressFragment

    constructor(fragment: EditAddressFragment) {
        this.fragment = fragment
    }

    /**
     * The Unit argument is unused, and each call starts the navigation with the same fixed
     * arguments.
     */
    override fun invoke(count: Unit) {
        // Sent as the preselected country: an empty code with the flag set to false.
        val selectedCountryCode = SelectedCountryCode("", false)
        NavHostFragment.findNavController(
            this.fragment
        ).navigate(
            R.id.feature_country_search_graph,
            bundleOf(
                Pair("disallowedCountries", null),
                Pair("KEY_LOCATION_FROM_GPS", false),
                Pair("KEY_PRESELECTED_COUNTRY", selectedCountryCode)
            ),
            NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setPopUpTo(-1, false)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
