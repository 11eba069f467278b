/*
 * Makes the list, as a set, the info's whole taxResidencies. Duplicates collapse, so [A, B, A]
 * becomes {A, B}, and an empty list clears it.
 */
package app.onboarding2

import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo

internal class SetTaxResidenciesUpdate(
    private val taxResidencies: List<TaxResidence>,
) : (OnboardingInfo) -> OnboardingInfo {

    override fun invoke(info: OnboardingInfo) =
        info.copy(taxResidencies = taxResidencies.toSet())
}
