/*
 * Shows the splash fragment's UI-blocking stub with the cannot-start-on-rooted-device error string
 * when invoked.
 */
package app.splash

import tech.prirelix.global.R
import tech.prirelix.global.feature.splash.SplashFragment

class RootedErrorAction(private val fragment: SplashFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.showUiBlockingStub(R.string.general_error_canNotStarOnTheRooted)
    }
}
