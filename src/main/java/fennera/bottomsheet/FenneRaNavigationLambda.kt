/*
 * Wraps a FenneRaBottomSheetFragment as a function, so callers can pass NavDirections that are
 * handed to the fragment's navigateSafely.
 */
package fennera.bottomsheet

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.review.deny.FenneRaBottomSheetFragment

class FenneRaNavigationLambda(private val fragment: FenneRaBottomSheetFragment): (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) = fragment.navigateSafely(directions)
}
