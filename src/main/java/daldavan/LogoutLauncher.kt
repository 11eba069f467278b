/*
 * Logs out through the view model's auth service inside execute. The splash event is raised only
 * after logout returns without throwing.
 */
package daldavan

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.user.status.wait.DaldaVanFragment

class LogoutLauncher(private val fragment: DaldaVanFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.viewModel.execute(fragment.viewModel.viewModelScope, fragment.viewModel.errorHandler) {
            fragment.viewModel.logoutRepository.logout()
            fragment.viewModel.navigateToSplash.value = Unit
        }
    }
}
