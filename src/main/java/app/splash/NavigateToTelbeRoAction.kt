/*
 * When invoked, sends the splash fragment to the to_customer_closed destination through
 * navigateSafely, using directions that carry no arguments.
 */
package app.splash

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.splash.SplashFragment

class NavigateToTelbeRoAction(private val fragment: SplashFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_customer_closed))
    }
}
