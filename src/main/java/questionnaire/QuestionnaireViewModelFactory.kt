/*
 * Builds the questionnaire state holder for the lifecycle framework, creating each use case from
 * the shared service container and passing on the SavedStateHandle the framework ties to the
 * registry owner. Optional questionnaire, summary and countries data are read from the arguments
 * bundle, which also serves as the handle's default values.
 */
package questionnaire

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.service.ServiceContainer
import app.applicant.form.QuestionnaireResponse
import app.applicant.form.QuestionnaireSubmitModel
import app.domain.DeleteDocumentImagesUseCase
import app.questionnaire.LoadQuestionnaireUseCase
import app.questionnaire.SubmitQuestionnaireUseCase
import app.questionnaire.UploadDocumentsUseCase
import app.usecase.LoadCountriesUseCase
import kyc.verification.SendLogUseCase

class QuestionnaireViewModelFactory constructor(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    val dependencies: ServiceContainer,
    val arguments: Bundle?
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, arguments) {

    /**
     * Ignores key and modelClass and returns a QuestionnaireState in every case, so the unchecked
     * cast to T holds only when that class is requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val loadQuestionnaire = LoadQuestionnaireUseCase(dependencies)
        val submitQuestionnaire = SubmitQuestionnaireUseCase(dependencies)

        val applicantStore = dependencies.localSource
        val loadCountries = LoadCountriesUseCase(dependencies)
        val sendLogUseCase = SendLogUseCase(dependencies)
        val uploadDocuments = UploadDocumentsUseCase(dependencies)
        val deleteDocumentImages = DeleteDocumentImagesUseCase(dependencies)

        // A null bundle or a missing key leaves the value null.
        val questionnaire: QuestionnaireResponse? = arguments?.getParcelable("QUESTIONNAIRE")
        val questionnaireSummary: QuestionnaireSubmitModel? = arguments?.getParcelable("QUESTIONNAIRE_SUMMARY")
        val countriesData: CountriesData? = arguments?.getParcelable("COUNTRIES_DATA")

        // Arguments are positional, so their order must match the QuestionnaireState constructor.
        return QuestionnaireState(
            handle,
            loadQuestionnaire,
            submitQuestionnaire,
            uploadDocuments,
            deleteDocumentImages,
            sendLogUseCase,
            applicantStore,
            loadCountries,
            questionnaire,
            questionnaireSummary,
            countriesData
        ) as T
    }
}
