package passcode2

import onboarding.OnboardingStatus
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodeAuthLambda(
    private val fragment: PasscodeFragment
) : Function1<OnboardingStatus, Unit> {
    override fun invoke(stage: OnboardingStatus) {
        // navigateToStage is resolved within the navigator's scope through apply.
        fragment.navigator.value.apply { stage.navigateToStage() }
    }
}
