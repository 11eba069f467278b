/*
 * Click handler that emits the user store's Facebook link on urlEvent.
 */
package app.aboutus

class FacebookClickCoroutine(
    private val viewModel: AboutUsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.urlEvent.value = viewModel.linkRepository.userStore.facebookLink
    }
}
