/*
 * Drives the tax residency step. showResidence copies residenceDetail into residenceInfo, and
 * onContinue posts directions that carry its country and tax id flow. onResidencySaved posts a
 * plain action to to_confirmUsPersonFragment.
 */
package tax.residency.flow

import androidx.navigation.ActionOnlyNavDirections
import app.di.component2.OnboardingRepository
import app.presentation.error.ErrorListener
import app.taxnumber.BaseTaxNumberViewModel
import app.onboarding.calrator.ToRenbeTorOptionReasonDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.onboarding.SecondaryTaxFlow

class TinCountryViewModel(
    onboardingRepository: OnboardingRepository,
    errorListener: ErrorListener,
) : BaseTaxNumberViewModel(
    onboardingRepository,
    errorListener,
) {
    public override fun showResidence() {
        residenceInfo.value = residenceDetail.value
    }

    override fun onContinue() {
        // Both reads use !!, so onContinue throws if residenceInfo is still null.
        val country = residenceInfo.value!!.country
        val tinType = SecondaryTaxFlow(residenceInfo.value!!.taxIdName)
        navigationEvents.value =
            ToRenbeTorOptionReasonDirections(country, tinType)
    }

    override fun onResidencySaved() {
        navigationEvents.value = ActionOnlyNavDirections(R.id.to_confirmUsPersonFragment)
    }
}
