/*
 * Logout handler: it runs the logout use case through the view model's execute helper in its
 * scope, then fires logoutEvents.
 */
package tnc.viewmodel

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment

class LogoutLauncher(private val fragment: TermsAndConditionFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = this.fragment.viewModel
        viewModel.execute(viewModel.viewModelScope, viewModel.savedState) {
            viewModel.logoutUseCase.logout()
            // Reached only after logout() returns.
            viewModel.logoutEvents.value = Unit
        }
    }
}
