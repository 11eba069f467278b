/*
 * Creates BaseViewModel instances for a saved-state owner from a map of classes to Providers, with
 * no default arguments. Lookup tries the exact class first, then the first key assignable to it.
 * An unknown class raises IllegalArgumentException.
 */
package factory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.ui.base.BaseViewModel
import javax.inject.Provider

class SavedStateViewModelFactory(
  owner: SavedStateRegistryOwner,
  private val providers: Map<Class<out BaseViewModel>, @JvmSuppressWildcards Provider<BaseViewModel>>
) :
  AbstractSavedStateViewModelFactory(owner, null) {

  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T {
    val provider =
      providers[modelClass as Class<*>] ?: providers.filter { modelClass.isAssignableFrom(it.key) }
        .values.firstOrNull()
      ?: throw IllegalArgumentException("unknown model class $modelClass")

    try {
      val viewModel = provider.get()
      // Each new model gets the SavedStateHandle in its navigator property before it is returned.
      // A failure here or in get() is wrapped in RuntimeException.
      viewModel.navigator = handle
      @Suppress("UNCHECKED_CAST")
      return viewModel as T
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
