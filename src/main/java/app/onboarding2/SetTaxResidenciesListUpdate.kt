/*
 * Replaces taxResidencies with the given list turned into a set. toSet drops duplicates and keeps
 * first-seen order, so [A, A, B] gives {A, B}.
 */
package app.onboarding2

import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

internal class SetTaxResidenciesListUpdate(
    private val taxResidencies: List<TaxResidence>,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) =
        info.copy(taxResidencies = taxResidencies.toSet())
}
