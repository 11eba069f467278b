/*
 * Builds the reviewing view model for the fragment's viewModels delegate. Every request gets a new
 * ReviewingDocumentsViewModel, cast unchecked to T, whatever key, class or handle is passed in.
 */
package reviewing

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ReviewingDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner, defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        return ReviewingDocumentsViewModel() as T
    }
}
