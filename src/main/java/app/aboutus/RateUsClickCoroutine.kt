package app.aboutus

class RateUsClickCoroutine(
    private val viewModel: AboutUsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Awaited first; if refreshAccount throws, the Play Store link is never emitted.
        viewModel.appRatingRepository.refreshAccount()
        viewModel.urlEvent.value = viewModel.linkRepository.cashbackStore.playStoreLink
    }
}
