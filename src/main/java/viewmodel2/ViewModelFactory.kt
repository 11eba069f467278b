/*
 * A saved-state view model factory that ignores the requested key, class and handle. It always
 * builds a VerificationViewModel on a VerificationUseCase drawn from the service container.
 */
package viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer
import usecase.VerificationUseCase

internal class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val dependencies: ServiceContainer,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The result is cast to whatever type was requested, so the factory should only be used where
     * that type is VerificationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(mapKey: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        VerificationViewModel(VerificationUseCase(dependencies)) as T
}
