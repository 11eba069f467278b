/*
 * Click handler that emits the preference store's LinkedIn link on urlEvent.
 */
package app.aboutus

class LinkedInClickCoroutine(
    private val viewModel: AboutUsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.urlEvent.value = viewModel.linkRepository.preferenceStore.linkedinLink
    }
}
