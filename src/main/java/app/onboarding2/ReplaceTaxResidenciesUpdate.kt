/*
 * Overwrites the info's whole taxResidencies with the given set and ignores what it held, so an
 * empty set clears it.
 */
package app.onboarding2

import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

internal class ReplaceTaxResidenciesUpdate(
    private val taxResidencies: Set<TaxResidence>,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) = info.copy(taxResidencies = taxResidencies)
}
