/*
 * Removes one tax residence from the info's taxResidencies on a new set from toMutableSet. If that
 * residence is absent, the contents stay unchanged.
 */
package app.onboarding2

import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

internal class RemoveCalraTorUpdate(
    private val taxResidence: TaxResidence,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) =
        info.copy(taxResidencies = info.taxResidencies.toMutableSet().apply {
            remove(taxResidence)
        })
}
