package app.status.rejected

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.status.rejected.RejectedFragment

/**
 * Ignores its Unit argument and opens the approved status screen.
 */
class ApprovedNavigation(private val fragment: RejectedFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_approved))
    }
}
