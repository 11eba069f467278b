/*
 * A function object that, when invoked, sends the fragment to the all-offers search destination
 * through navigateSafely.
 */
package app.cashback.offers

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.affiliate.all.CashbackAllOffersFragment

class NavigateToSearchCallback(
    private val fragment: CashbackAllOffersFragment
) : (Unit) -> Unit by ({
    fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCashbackAllOffersSearch))
})
