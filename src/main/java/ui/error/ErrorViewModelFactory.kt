/*
 * Supplies the error screen's view model: the owner and default arguments go to the saved-state
 * base class. create returns a new ErrorViewModel whatever the key, requested class or handle,
 * with an unchecked cast to T.
 */
package ui.error

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer

class ErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    serviceContainer: ServiceContainer,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ErrorViewModel() as T
    }
}
