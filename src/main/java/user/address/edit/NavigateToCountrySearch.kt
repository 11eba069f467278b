package user.address.edit

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.s_2
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.address.edit.EditAddressFragment

class NavigateToCountrySearch : Function1<@JvmSuppressWildcards Unit, @JvmSuppressWildcards Unit> {
    private val fragment: EditAddressFragment

    constructor(fragment: EditAddressFragment) {
        this.fragment = fragment
    }

    override fun invoke(count: Unit) {
        // The preselected country is built with an empty code and a false flag.
        val selectedCountryCode = SelectedCountryCode("", false)
        // Opens the country search graph with no disallowed countries and GPS location off, using
        // the new-flow enter, exit and pop animations.
        NavHostFragment.w(
            this.fragment
        ).f(
            R.id.feature_country_search_graph,
            bundleOf(
                Pair("disallowedCountries", null),
                Pair("KEY_LOCATION_FROM_GPS", false),
                Pair("KEY_PRESELECTED_COUNTRY", selectedCountryCode)
            ),
            s_2(
                false,
                -1,
                false,
                R.anim.new_flow_enter,
                R.anim.new_flow_exit,
                R.anim.new_flow_pop_enter,
                R.anim.new_flow_pop_exit
            )
        )
    }
}
