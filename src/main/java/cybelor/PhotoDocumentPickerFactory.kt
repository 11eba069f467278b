package cybelor

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.service.ServiceContainer
import kyc.verification.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase

class PhotoDocumentPickerFactory(
    owner: SavedStateRegistryOwner,
    val dependencies: ServiceContainer,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    public override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {

        // A missing or non-Applicant value fails this cast and throws.
        val applicant = handle.get<Any>("EXTRA_APPLICANT") as Applicant
        val documentType = DocumentType.fromValue(handle["EXTRA_DOCUMENT_TYPE"])
        val onlyIdDoc: String? = handle["EXTRA_ONLY_ID_DOC"]
        // An absent or unrecognised side string matches no entry and gives a null side instead of
        // failing.
        val documentSide = DocumentSide.values().find { it.value == handle.get<String>("EXTRA_DOCUMENT_SIDE") }

        // modelClass is never consulted. The result is always a PhotoDocumentPicker, cast to T
        // without a check.
        return PhotoDocumentPicker(
            applicant = applicant,
            documentType = documentType,
            onlyIdDoc = onlyIdDoc,
            documentSide = documentSide,
            repository = ApplicantRepository(dependencies),
            sendLogUseCase = SendLogUseCase(dependencies),
            configUseCase = ConfigUseCase(dependencies),
            gson = dependencies.gson,
        ) as T
    }
}
