/*
 * Finishes the email step: saves the three agreement flags for the email, logs an email-entered
 * event, then fires navigation.
 */
package email

import app.analytics.screen.RegistrationEvent

suspend fun goNextContinuation(viewModel: EmailViewModel, email: String) {
    // A null flag is sent as false.
    val savedTermsAccepted = viewModel.isTermsAccepted.value ?: false
    val privacyAccepted = viewModel.isPrivacyAccepted.value ?: false
    val marketingAccepted = viewModel.isMarketingAccepted.value ?: false
    viewModel.registerUseCase.updateProfileFlags(email, savedTermsAccepted, privacyAccepted, marketingAccepted)
    viewModel.eventTracker.trackEvent(RegistrationEvent.EmailEntered(email = email, isMarketingAgreementChecked = marketingAccepted))
    // Reached only if both calls above return without throwing.
    viewModel.navigateNext.value = Unit
    return
}
