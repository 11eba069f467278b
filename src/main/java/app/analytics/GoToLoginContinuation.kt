/*
 * Requests a rebind for the view model's current email, which throws if it is unset, and emits the
 * token.
 */
package app.analytics

class GoToLoginContinuation(private val viewModel: EmailExistsViewModel) {
    suspend operator fun invoke() = viewModel.tokenEvent.call(
        viewModel.authRepository.requestEmailRebind(viewModel.email.value!!)
    )
}
