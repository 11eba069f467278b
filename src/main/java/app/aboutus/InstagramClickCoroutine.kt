/*
 * Click handler that emits the session store's Instagram link on urlEvent.
 */
package app.aboutus

class InstagramClickCoroutine(
    private val viewModel: AboutUsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.urlEvent.value = viewModel.linkRepository.sessionStore.instagramLink
    }
}
