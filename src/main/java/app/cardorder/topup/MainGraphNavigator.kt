/*
 * Callback that sends the top-up fragment to the main feature graph; its argument is unused.
 */
package app.cardorder.topup

import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.order.summary.CardOrderTopupFragment

class MainGraphNavigator(
    val fragment: CardOrderTopupFragment
) : (Unit?) -> Unit {

    override fun invoke(v: Unit?) {
        fragment.run {
            // If the fragment is not resumed, the navigation is dropped, not deferred.
            if (isResumed) {
                navigateToDestination(R.id.feature_main_graph)
            }
        }
    }


}
