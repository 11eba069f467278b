package app.analytics

class GoToLoginContinuation(private val viewModel: EmailExistsViewModel) {
    /**
     * Requests a rebind for the current email and publishes the returned token.
     */
    suspend operator fun invoke() = viewModel.tokenEvent.publish(
        viewModel.authRepository.requestEmailRebind(viewModel.email.value)
    )
}
