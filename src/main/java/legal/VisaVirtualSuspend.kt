/*
 * On the virtual Visa click, pushes linkProvider.paymentStore's URL into result.
 */
package legal

fun LegalViewModel.onVisaVirtualClicked() {
    result.value = linkProvider.paymentStore.url
}
