/*
 * Builds the submitting screen's view model on top of the saved-state factory, with the given
 * bundle as its default arguments. create ignores the key, the handle and the requested class and
 * returns a new SubmittingDocumentsViewModel each time, so it serves only that class.
 */
package submitting

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SubmittingDocumentsViewModelFactory(
  owner: SavedStateRegistryOwner,
  bundle: Bundle?
) : AbstractSavedStateViewModelFactory(owner, bundle) {

  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T {
    @Suppress("UNCHECKED_CAST")
    return SubmittingDocumentsViewModel() as T
  }
}
