/*
 * A Unit callback that sends the fragment along the R.id.to_splash_screen action through
 * navigateSafely; ActionOnlyNavDirections passes no arguments.
 */
package app.aboutyou

import tech.prirelix.global.feature.user.address.start.AboutYouFragment

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R

class AboutYouSplashNavigation(private val fragment: AboutYouFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
    }
}
