/*
 * Hands the received onboarding status to the fragment's stage navigator, which handles navigation
 * for that stage.
 */
package passcode2

import onboarding.OnboardingStatus
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodeAuthLambda(
    private val fragment: PasscodeFragment
) : Function1<OnboardingStatus, Unit> {
    override fun invoke(stage: OnboardingStatus) {
        fragment.stageNavigator.navigateToStage(stage)
    }
}
