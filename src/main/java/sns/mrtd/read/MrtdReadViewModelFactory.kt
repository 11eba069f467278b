/*
 * Builds MrtdReadViewModel from its SavedStateHandle, the string repository and a new
 * ReadMrtdUseCase over the container's remote repository and image reviewer.
 */
package sns.mrtd.read

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.domain.ReadMrtdUseCase
import app.service.ServiceContainer

internal class MrtdReadViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    val sdkHandle: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
    /**
     * Key and modelClass are ignored and the cast is unchecked, so this factory must only be asked
     * for MrtdReadViewModel.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        MrtdReadViewModel(
            handle,
            sdkHandle.stringRepository,
            ReadMrtdUseCase(
                sdkHandle.remoteRepository,
                sdkHandle.imageReviewer,
            ),
        ) as T
}
