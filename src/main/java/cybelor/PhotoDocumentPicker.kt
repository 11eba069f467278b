package cybelor

import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.camera.photo.PhotoViewModel
import app.logging.Logger
import com.google.gson.Gson
import kyc.verification.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase

class PhotoDocumentPicker internal constructor(
    applicant: Applicant,
    documentType: DocumentType,
    onlyIdDoc: String?,
    documentSide: DocumentSide?,
    repository: ApplicantRepository,
    sendLogUseCase: SendLogUseCase,
    configUseCase: ConfigUseCase,
    gson: Gson,
) : PhotoViewModel(
    applicant, documentType, onlyIdDoc, documentSide, repository, sendLogUseCase, configUseCase, gson
) {

    init {
        Logger.log("Photo document picker is created")
        // Only the first doc-set type is read, and only for the debug line below. It is null when
        // the applicant has no doc-set type for this document type.
        val identity = applicant.getDocSetTypes(documentType).firstOrNull()?.value
        isLoading.setValue(false)
        isCaptureDone.setValue(true)
        Logger.debug("SDK is using - " + if (identity == null) "null" else "IdentityType(value=$identity)")
    }

}
