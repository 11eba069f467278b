/*
 * Posts a Success event each time the login-state flow reports logged in; false emissions are
 * ignored and errors go to the error listener.
 */
package app.home

import kotlinx.coroutines.flow.catch

internal class LoadDataLoginStep(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.userRepository
            .observeUserLoggedIn()
            .catch { error -> viewModel.errorListener.handle(error) }
            .collect { isAuthenticated ->
                if (isAuthenticated) {
                    viewModel.notificationClicks.value = HomeEvent.Success
                }
            }
    }
}
