package app.exchange.result

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.exchange.result.ExchangeResultFragment

/** An action that navigates up on the navigation graph to the previous screen on [fragment]. */
class NavigateUpAction(val fragment: ExchangeResultFragment) : (Unit) -> Unit {

    /**
     * Takes Unit so it can be passed wherever a (Unit) -> Unit callback is expected; the argument
     * is ignored.
     */
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
