/*
 * Builds the required-documents view model for the fragment, creating its log and agreement use
 * cases from the shared service container.
 */
package ui.requiredocuments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer
import kyc.verification.SendAgreementUseCase
import kyc.verification.SendLogUseCase

class ViewModelFactory(owner: SavedStateRegistryOwner, val dependencies: ServiceContainer, defaultArgs: Bundle?)
  : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // The key, class and saved-state handle are not used; each call builds new use cases.
    return RequireDocumentsViewModel(SendLogUseCase(dependencies), SendAgreementUseCase(dependencies)) as T
  }
}
