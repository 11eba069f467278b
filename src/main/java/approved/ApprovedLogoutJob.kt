/*
 * Logs the user out, then fires the one-shot logout event for observers.
 */
package approved

class ApprovedLogoutJob(private val viewModel: ApprovedViewModel) {
    suspend fun run() {
        viewModel.logoutUseCase.logout()
        viewModel.logoutEvents.value = Unit
    }
}
