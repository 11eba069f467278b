/*
 * Passes each navigation action it receives to the exchange fragment's navigateSafely, so it can
 * be handed around as a plain (NavDirections) -> Unit handler.
 */
package exchange.landing

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class NavigateWithDirections(private val fragment: ExchangeFragment) :
    (NavDirections) -> Unit {
    override fun invoke(action: NavDirections) {
        fragment.navigateSafely(action)
    }
}
