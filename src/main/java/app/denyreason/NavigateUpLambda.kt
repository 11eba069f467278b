/*
 * Function object that passes whatever NavDirections it is invoked with to the fragment's
 * navigateSafely.
 */
package app.denyreason

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.review.reason.DenyReasonBottomSheetFragment

internal class NavigateUpLambda(private val fragment: DenyReasonBottomSheetFragment) : (NavDirections) -> Unit by { destination: NavDirections ->
    fragment.navigateSafely(destination)
}
