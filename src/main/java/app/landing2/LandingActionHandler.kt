/*
 * Callback that takes an onboarding status and hands it to the fragment's StageNavigator to
 * navigate to the matching stage.
 */
package app.landing2

import app.navigation.StageNavigator
import onboarding.OnboardingStatus

internal class LandingActionHandler(
	private val fragment: LandingFragment
) : (OnboardingStatus) -> Unit {
	override fun invoke(status: OnboardingStatus) {
		fragment.navController.navigateToStage(status)
	}
}
