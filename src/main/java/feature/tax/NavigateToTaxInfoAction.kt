package feature.tax

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.tax.PublicFunctionFragment

/**
 * Forwards whatever NavDirections it receives to navigateSafely on the held fragment, so the
 * caller chooses the destination.
 */
class NavigateToTaxInfoAction(
    val fragment: PublicFunctionFragment
): (NavDirections) -> Unit {
    override operator fun invoke(direction: NavDirections) = fragment.navigateSafely(direction)
}
