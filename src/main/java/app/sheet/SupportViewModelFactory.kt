/*
 * Returns a new SupportSheetViewModel whatever class is requested. Asking for any other type fails
 * at the caller's cast.
 */
package app.sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SupportViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SupportSheetViewModel() as T
}
