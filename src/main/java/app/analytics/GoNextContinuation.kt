/*
 * Requests an email rebind for the given email and emits the resulting token on tokenEvent.
 */
package app.analytics

class GoNextContinuation(
    private val viewModel: EmailRebindViewModel,
    private val email: String
) {
    suspend operator fun invoke() = viewModel.tokenEvent.call(
        viewModel.authRepository.requestEmailRebind(email)
    )
}
