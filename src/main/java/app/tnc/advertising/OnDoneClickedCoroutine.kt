/*
 * Runs the done action of the advertising consent screen. It saves the consent flag, reports it to
 * analytics, then posts navigation to the profile review.
 */
package app.tnc.advertising

import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.RegistrationEvent
import tech.prirelix.global.R

suspend fun AdvertisingViewModel.onDoneClickedCoroutine() {
    // A null flag counts as declined. If setTracking throws, nothing after it runs.
    val marketingConsent = this.marketingConsent.value ?: false
    consentRepository.setTracking(marketingConsent)

    analytics.trackEvent(RegistrationEvent.MarketingAgreementChecked(marketingConsent))

    navigationEvent.value = ActionOnlyNavDirections(R.id.toReviewProfileData)
}

/** The done click of the advertising consent screen, run by its binding. */
class OnDoneClickedCoroutine(val viewModel: AdvertisingViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.onDoneClickedCoroutine()
    }

}
