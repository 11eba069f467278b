/*
 * Builds ApplicantFormViewModel from the saved-state handle plus a config use case, form
 * callbacks, a local source and a repository, all taken from one ServiceContainer.
 */
package app.applicantdata

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer
import app.domain.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks

class ApplicantDataViewModelFactory(
    owner: SavedStateRegistryOwner,
    val dependencies: ServiceContainer,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The key and modelClass are not consulted, and the result is always an ApplicantFormViewModel
     * cast unchecked to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModel = ApplicantFormViewModel(
            handle,
            ConfigUseCase(dependencies),
            FormCallbacks(dependencies),
            dependencies.localSource,
            ApplicantRepository(dependencies)
        )
        return viewModel as T
    }
}
