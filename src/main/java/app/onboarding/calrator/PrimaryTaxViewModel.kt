/*
 * Specialises BaseTaxNumberViewModel for the primary tax number step. It copies the residence into
 * residenceInfo for display and posts navigation directions whose targets depend on whether
 * residenceDetail holds a value.
 */
package app.onboarding.calrator

import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.NavigationEvent
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.presentation.error.ErrorListener
import app.taxnumber.BaseTaxNumberViewModel
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.onboarding.PrimaryTaxFlow

class PrimaryTaxViewModel(
    repository: OnboardingRepository,
    errorListener: ErrorListener,
    private val analytics: EventTracker
) :
    BaseTaxNumberViewModel(repository, errorListener) {

    override fun showResidence() {
        residenceInfo.value = residence.value
    }

    override fun onContinue() {
        // residenceInfo must be non-null here, or the !! throws. haveSecondary is true exactly
        // when residenceDetail holds a value.
        navigationEvents.value = ToRenbeTorOptionReasonDirections(
            country = residenceInfo.value!!.country,
            tinType = PrimaryTaxFlow(
                haveSecondary = residenceDetail.value != null,
                tinName = residenceInfo.value!!.taxIdName
            )
        )
    }

    override fun onResidencySaved() {
        analytics.trackEvent(NavigationEvent.Paused)
        // After the Paused event is tracked, a set residenceDetail leads to the secondary tax
        // number screen; otherwise navigation goes to the US-person confirmation screen.
        if (residenceDetail.value != null) {
            navigationEvents.value = ActionOnlyNavDirections(R.id.to_secondaryTaxNumberFragment)
        } else {
            navigationEvents.value = ActionOnlyNavDirections(R.id.to_confirmUsPersonFragment)
        }
    }

}
