/*
 * Click handler that emits the auth store's Twitter link on urlEvent.
 */
package app.aboutus

class TwitterClickCoroutine(
    private val viewModel: AboutUsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.urlEvent.value = viewModel.linkRepository.authStore.twitterLink
    }
}
