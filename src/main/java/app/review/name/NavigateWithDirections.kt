/*
 * Callback that forwards whatever NavDirections it receives to navigateSafely on the
 * ReviewNameFragment, so one handler can serve any destination.
 */
package app.review.name

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.user.review.ReviewNameFragment

class NavigateWithDirections(val fragment: ReviewNameFragment) : Function1<NavDirections, Unit> {
    override fun invoke(it: NavDirections) {
        fragment.navigateSafely(it)
    }
}
