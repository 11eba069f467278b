package tnc.viewmodel

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment

class LogoutLauncher(private val fragment: TermsAndConditionFragment) : () -> Unit {
    override fun invoke() {
        // The cast throws if the fragment holds a different view model.
        val viewModel = this.fragment.viewModel as TermsAndConditionViewModel
        viewModel.execute(viewModel.viewModelScope, viewModel.savedState) {
            viewModel.logoutUseCase.logout()
            // Set only after logout() returns, so observers react to a finished logout.
            viewModel.logoutEvents.value = Unit
        }
    }
}
