package app.onboarding2

import app.kyc2.PoliticallyExposedRelations
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

/**
 * Replaces prominentPublicFunctionPersons as a whole; the rest of the info is kept.
 */
internal class SetStatusUpdate(
    private val politicallyExposedRelations: PoliticallyExposedRelations,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) =
        info.copy(prominentPublicFunctionPersons = politicallyExposedRelations)
}
