package app.onboarding2

import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

/**
 * Sets prominentPublicFunction to the given flag; other fields are kept.
 */
internal class SetBooleanFlagUpdate(
    private val flag: Boolean,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) = info.copy(prominentPublicFunction = flag)
}
