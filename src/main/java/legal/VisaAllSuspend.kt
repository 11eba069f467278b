/*
 * On the all-Visa click, pushes linkProvider.otpStore's URL into result for the UI.
 */
package legal

fun LegalViewModel.onVisaAllClicked() {
    result.value = linkProvider.otpStore.url
}
