/*
 * Callback that hands each NavDirections it receives to navigateSafely on the given TIN option
 * fragment.
 */
package renbetor

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.finance.tax.country.tin.option.RenbeTorOptionFragment

class NavigateBackLambda(
    private val fragment: RenbeTorOptionFragment
) : (NavDirections) -> Unit {
    override fun invoke(direction: NavDirections) {
        fragment.navigateSafely(direction)
    }
}
