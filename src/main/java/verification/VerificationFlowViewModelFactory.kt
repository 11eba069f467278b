/*
 * Creates the document check's flow view model from the service container's local source, remote
 * repository and preferences.
 */
package verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer

/** Builds the document check's flow view model from the SDK's services. */
class VerificationFlowViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val services: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Every call builds a new VerificationFlowViewModel whatever key or class is asked for; the
     * cast to T is unchecked.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return VerificationFlowViewModel(services.localSource, services.remoteRepository, services.preferences) as T
    }
}
