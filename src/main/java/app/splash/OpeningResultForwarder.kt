/*
 * Forwards an onboarding status to navigateToStage on the navigator held in the splash fragment's
 * navigatorLazy.
 */
package app.splash

import onboarding.OnboardingStatus
import tech.prirelix.global.feature.splash.SplashFragment

class OpeningResultForwarder(private val fragment: SplashFragment) : (OnboardingStatus) -> Unit {
    override fun invoke(status: OnboardingStatus) {
        fragment.navigatorLazy.value.navigateToStage(status)
    }
}
