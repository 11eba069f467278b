/*
 * A callback taking Unit that navigates the fragment along the to_splash_screen action with
 * navigateSafely. ActionOnlyNavDirections carries the action id with no arguments.
 */
package underage

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.status.underage.UnderageFragment

class UnderageSplashNavLambda(val fragment: UnderageFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
    }
}
