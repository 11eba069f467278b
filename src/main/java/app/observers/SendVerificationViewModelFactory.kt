/*
 * Builds LoadedDataViewModel instances from a ServiceContainer, as a saved-state-aware factory
 * tied to the given owner and default arguments.
 */
package app.observers

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.domain.RequestCodeUseCase
import app.service.ServiceContainer
import kyc.verification.CountriesRepository

class SendVerificationViewModelFactory(

    owner: SavedStateRegistryOwner,
    private val dependencies: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {


    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Ignores key, modelClass and handle and returns a new LoadedDataViewModel on every call,
        // so callers must ask for that class.
        return LoadedDataViewModel(
            RequestCodeUseCase(dependencies),
            dependencies.localSource,
            CountriesRepository(dependencies)
        ) as T
    }
}
