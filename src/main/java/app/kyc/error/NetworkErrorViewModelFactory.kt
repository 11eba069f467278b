/*
 * Creates the network error view model through the saved-state factory, with the fragment's
 * arguments as default args.
 */
package app.kyc.error

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer

internal class NetworkErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    serviceContainer: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Returns a new NetworkErrorViewModel for any key and modelClass; the cast is unchecked,
        // so callers must request that class.
        @Suppress("UNCHECKED_CAST")
        return NetworkErrorViewModel() as T
    }
}
