/*
 * Supplies the selfie step's view model: the constructor passes the applicant, document type,
 * repository, use cases and Gson through to PhotoViewModel with two null arguments, and
 * createViewState is overridden to return a brief-details state.
 */
package app.selfie

import android.content.Context
import app.applicant.Applicant
import app.applicant.DocumentType
import app.camera.photo.CameraViewModel
import app.camera.photo.PhotoViewModel
import app.logging.Logger
import common.getLocalizedString
import com.google.gson.Gson
import kyc.verification.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase
import tech.prirelix.global.R

class SelfieStepScreen internal constructor(
    applicant: Applicant,
    docType: DocumentType,
    repository: ApplicantRepository,
    sendLogUseCase: SendLogUseCase,
    configUseCase: ConfigUseCase,
    gson: Gson,
) : PhotoViewModel(
    applicant,
    docType,
    null,
    null,
    repository,
    sendLogUseCase,
    configUseCase,
    gson
) {

    override fun createViewState(context: Context): CameraViewModel.ViewState {
        Logger.log("Selfie With Document Picker")
        // Logs the picker event, then fills the three state slots with the localized title, brief
        // and details strings in that order, resolved from the given context on each call.
        return CameraViewModel.ViewState.BriefDetailsState(
            context.getLocalizedString(R.string.sns_step_SELFIE_photo_title),
            context.getLocalizedString(R.string.sns_step_SELFIE_photo_brief),
            context.getLocalizedString(R.string.sns_step_SELFIE_photo_details)
        )
    }

}
