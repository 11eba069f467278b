package cybelor

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer
import kyc.verification.CountriesRepository
import repository.DocumentsRepository

@Suppress("UNCHECKED_CAST")
class CybeLorViewModelFactory(
    owner: SavedStateRegistryOwner,
    val serviceContainer: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Always builds CybeLorViewModel whatever modelClass is asked for. Because of the
     * unchecked cast, a request for another class fails with ClassCastException at the caller.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Each view model gets its own repositories, which share the service container.
        return CybeLorViewModel(
            savedStateHandle = handle,
            countriesRepository = CountriesRepository(serviceContainer),
            documentsRepository = DocumentsRepository(serviceContainer),
        ) as T
    }
}
