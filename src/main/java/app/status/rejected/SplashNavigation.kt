package app.status.rejected

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.status.rejected.RejectedFragment

/**
 * Ignores its Unit argument and goes to the splash screen; action-only directions carry no
 * arguments.
 */
class SplashNavigation(private val fragment: RejectedFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
    }
}
