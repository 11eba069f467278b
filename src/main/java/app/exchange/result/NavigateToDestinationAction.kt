package app.exchange.result

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.exchange.result.ExchangeResultFragment

/**
 * An action that navigates from [fragment] to the destination whose id is passed to [invoke].
 */
class NavigateToDestinationAction(val fragment: ExchangeResultFragment) : (Int) -> Unit {

    /**
     * Navigates with no arguments bundle, no navigation options and no navigator extras.
     */
    override fun invoke(destinationId: Int) {
        NavHostFragment.findNavController(fragment).navigate(destinationId, null, null)
    }
}
