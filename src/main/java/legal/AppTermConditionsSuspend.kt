/*
 * On a terms-and-conditions click, pushes linkProvider.countryStore's URL into result.
 */
package legal

fun LegalViewModel.onAppTermConditionsClicked() {
    result.value = linkProvider.countryStore.url
}
