/*
 * Builds the app view model through the saved-state factory, so each instance receives a
 * SavedStateHandle tied to the owner's registry. Each use case is created fresh from the shared
 * service container, which also supplies the local source and Gson instance.
 */
package app.ui.observers

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import app.domain.GetApplicantUseCase
import app.domain.GetSdkStatusUseCase
import app.service.ServiceContainer
import kyc.verification.AgreementUseCase
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks
import kyc.verification.SendLogUseCase
import kyc.verification.StringResourcesUseCase

class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    val sdk: ServiceContainer,
    args: Bundle?,
    flags: Int,
) : AbstractSavedStateViewModelFactory(owner, null) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSAppViewModel(
            handle,
            GetApplicantUseCase(sdk),
            FormCallbacks(sdk),
            GetSdkStatusUseCase(sdk),
            GetApplicantDataAndUpdateStatusIfNeededUseCase(sdk),
            StringResourcesUseCase(sdk),
            AgreementUseCase(sdk),
            ConfigUseCase(sdk),
            SendLogUseCase(sdk),
            sdk.localSource,
            sdk.gson,
        ) as T
    }
}
