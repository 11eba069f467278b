/*
 * On a privacy click, pushes linkProvider.phoneStore's URL into result for the UI.
 */
package legal

fun LegalViewModel.onPrivacyClicked() {
    result.value = linkProvider.phoneStore.url
}
