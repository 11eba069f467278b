/*
 * Creates the selfie step view model from saved state: create reads the applicant and document
 * type from the SavedStateHandle, builds a fresh repository, log use case and config use case
 * around the ServiceContainer on every call, and passes them with the container's Gson to
 * SelfieStepScreen.
 */
package app.selfie

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.applicant.Applicant
import app.applicant.DocumentType
import app.service.ServiceContainer
import kyc.verification.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase

class SelfieStepViewModelFactory(
    owner: SavedStateRegistryOwner,
    val sdk: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast throws if the EXTRA_APPLICANT entry is absent or is not an Applicant, so the
        // saved state or defaultArgs must carry it.
        val applicant = handle.get<Any>("EXTRA_APPLICANT") as Applicant
        val documentType = DocumentType.of(handle.get<String>("EXTRA_DOCUMENT_TYPE"))
        val repository = ApplicantRepository(sdk)
        val sendLogUseCase = SendLogUseCase(sdk)
        val configUseCase = ConfigUseCase(sdk)
        // modelClass is not consulted: every request yields a SelfieStepScreen, cast unchecked to
        // T.
        return SelfieStepScreen(
            applicant,
            documentType,
            repository,
            sendLogUseCase,
            configUseCase,
            sdk.gson
        ) as T
    }
}
