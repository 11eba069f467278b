/*
 * Builds view models with saved-state support for the given owner. Both code use cases it creates
 * are wired to the same ServiceContainer.
 */
package app.observers

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.domain.CheckCodeUseCase
import app.domain.RequestCodeUseCase
import app.service.ServiceContainer

class StatusViewModelFactory(
    owner: SavedStateRegistryOwner,
    @JvmField val repository: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Returns a CheckCodeViewModel for any key or requested class, and the handle is not passed
     * on.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return CheckCodeViewModel(
            CheckCodeUseCase(repository),
            RequestCodeUseCase(repository),
        ) as T
    }
}
