/*
 * Launches a tagged coroutine that shows loading. It then copies each app-config emission into
 * applicationStatus and switches to content, with errors routed through catchByViewModel.
 */
package app.membership.plan

import androidx.lifecycle.viewModelScope
import state.ContentState

internal fun PlanDetailsViewModel.getData() {
    launchTagged("getData", viewModelScope) {
        uiState.value = ContentState.LOADING
        applicationRepo.observeAppConfig()
            .catchByViewModel(errorHandler, uiState)
            .collect {
                applicationStatus.value = it
                uiState.value = ContentState.CONTENT
            }
    }
}
