/*
 * On a pricing click, pushes linkProvider.addressStore's URL into result for the UI.
 */
package legal

fun LegalViewModel.onPricingClicked() {
    result.value = linkProvider.addressStore.url
}
