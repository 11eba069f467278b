/*
 * Takes the questionnaire and its stored submission from the saved state or the constructor, or
 * else launches a loading coroutine that is given this object; countries are handled the same way.
 * The answers live in the SavedStateHandle under KEY_ANSWERS: currentState() reads them or falls
 * back to the stored submission, and submit() writes them before sending. Results go out through
 * submitResult and uploadResult, and failures go out through the base's errorEvent.
 */
package questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.applicant.form.Questionnaire
import app.applicant.form.QuestionnaireResponse
import app.applicant.form.QuestionnaireSubmitModel
import app.domain.DeleteDocumentImagesUseCase
import app.logging.Logger
import app.questionnaire.LoadQuestionnaireUseCase
import app.questionnaire.SubmitQuestionnaireUseCase
import app.questionnaire.UploadDocumentsUseCase
import app.result.Either
import app.ui2.BaseViewModel
import app.ui2.SavedStateProperty
import app.usecase.LoadCountriesUseCase
import event.EventWrapper
import kotlinx.coroutines.launch
import kyc.verification.CountriesInfo
import kyc.verification.SendLogUseCase
import local.ApplicantStore
import java.io.File

/**
 * The questionnaire screen's state: the questionnaire, the applicant's answers (kept in the saved
 * state while they are edited), the countries its country fields offer, and the uploads, deletes
 * and saves of the answers. A questionnaire or countries passed in are used as they are; otherwise
 * they are loaded.
 */
class QuestionnaireState(
    private val handle: SavedStateHandle,
    private val loadQuestionnaireUseCase: LoadQuestionnaireUseCase,
    private val submitQuestionnaireUseCase: SubmitQuestionnaireUseCase,
    private val uploadDocuments: UploadDocumentsUseCase,
    val deleteDocumentImages: DeleteDocumentImagesUseCase,
    val sendLogUseCase: SendLogUseCase,
    val applicantStore: ApplicantStore,
    private val loadCountriesUseCase: LoadCountriesUseCase,
    questionnaire: QuestionnaireResponse?,
    questionnaireSummary: QuestionnaireSubmitModel?,
    countriesData: CountriesData?,
) : BaseViewModel() {

    /** The outcome of saving the answers. */
    class Result(@JvmField val success: Boolean)

    val questionnaireDelegate = SavedStateProperty(handle, KEY_QUESTIONNAIRE, questionnaire)
    val submitModelDelegate = SavedStateProperty(handle, KEY_SUMMARY, questionnaireSummary)

    val questionnaireLiveData = MutableLiveData<QuestionnaireResponse>()
    val submitModelLiveData = MutableLiveData<QuestionnaireSubmitModel?>()
    val errorMessageLiveData = MutableLiveData<String>()
    val countriesLiveData = MutableLiveData<CountriesData>()
    val showProgress = MutableLiveData<Boolean>()
    val uploadResult = MutableLiveData<UploadResult>()
    val deleteResult = MutableLiveData<DeleteResult>()
    val submitResult = MutableLiveData<Result>()

    init {
        /**
         * A value in the saved state wins over the argument, so a recreated screen shows what it
         * already had instead of reloading.
         */
        val saved = handle.get<QuestionnaireResponse>(KEY_QUESTIONNAIRE) ?: questionnaire
        if (saved != null) {
            // The summary is read only on this branch, so when the questionnaire must be loaded,
            // the summary passed in is not used here.
            submitModelLiveData.value = handle.get<QuestionnaireSubmitModel>(KEY_SUMMARY) ?: questionnaireSummary
            questionnaireLiveData.value = saved
        } else {
            // The base's loading flag is set synchronously, before the launched coroutine runs.
            loading.value = true
            viewModelScope.launch { LoadQuestionnaireCoroutine(this@QuestionnaireState).run() }
        }
        if (countriesData != null) {
            countriesLiveData.value = countriesData
        } else {
            viewModelScope.launch { LoadCountriesConfigCoroutine(this@QuestionnaireState).run() }
        }
    }

    /**
     * Left carries an error text, and Right carries the questionnaire together with its stored
     * submission, which may be null.
     */
    suspend fun loadQuestionnaire(): Either<String, Pair<QuestionnaireResponse, QuestionnaireSubmitModel?>> =
        loadQuestionnaireUseCase.run(Unit)

    suspend fun loadCountries(): CountriesInfo = loadCountriesUseCase.run(Unit)

    /**
     * The answers being edited: the saved ones of this questionnaire at first, or none.
     */
    fun currentState(): Questionnaire {
        // Answers saved by updateState() win, so edits survive recreation and the fallback below
        // is used only before the first save.
        handle.get<Questionnaire>(KEY_ANSWERS)?.let { return it }
        val id = questionnaireLiveData.value?.id
        // Otherwise this returns the stored submission's entry with the same id: with id "q1" and
        // stored entries q0 and q1, q1's answers come back. Before the questionnaire is known, id
        // is null.
        val stored = submitModelLiveData.value?.questionnaires?.firstOrNull { it.id == id }
        // The empty answers are not written to the handle; they persist only once updateState() is
        // called.
        return stored ?: Questionnaire(id, linkedMapOf())
    }

    fun updateState(questionnaire: Questionnaire) {
        handle[KEY_ANSWERS] = questionnaire
    }

    /** The names the shared dispatchers call: getQuestionnaire() = currentState(), update(q) = updateState(q). */
    fun getQuestionnaire(): Questionnaire = currentState()

    fun update(questionnaire: Questionnaire) = updateState(questionnaire)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Saves the answers; submitResult tells how it went. */
    fun submit(questionnaire: Questionnaire) {
        // The answers are stored before sending, so they stay in the saved state whether the
        // submission succeeds or fails.
        updateState(questionnaire)
        viewModelScope.launch {
            loading.value = true
            // Only this questionnaire is sent, under the id of the stored submission, or under
            // null when none is known.
            val model = QuestionnaireSubmitModel(submitModelLiveData.value?.id, listOf(questionnaire))
            when (val result = submitQuestionnaireUseCase.run(model)) {
                is Either.Right -> submitResult.value = Result(true)
                is Either.Left -> {
                    submitResult.value = Result(false)
                    onError("Submit questionnaire error", result.value)
                }
            }
            // This is reached after either branch, so loading is cleared on a Left as well as on a
            // Right.
            loading.value = false
        }
    }

    /** Uploads the files picked for an item; uploadResult carries what the server stored. */
    fun uploadFiles(itemId: String, files: List<File>) {
        showProgress.value = true
        viewModelScope.launch {
            // On a Left, uploadResult keeps its old value and only the error event fires;
            // showProgress is cleared either way.
            when (val result = uploadDocuments.run(UploadDocumentsUseCase.Params(itemId, files))) {
                is Either.Right -> uploadResult.value = result.value
                is Either.Left -> onError("Send file error", result.value)
            }
            showProgress.value = false
        }
    }

    /**
     * Shared by submit and uploadFiles: it logs the exception with its message, then passes the
     * exception on through errorEvent.
     */
    fun onError(message: String, e: Exception) {
        Logger.e(e, message)
        errorEvent.value = EventWrapper(e)
    }

    companion object {
        /**
         * These are the keys in the SavedStateHandle for the questionnaire, its stored submission
         * and the answers being edited.
         */
        const val KEY_QUESTIONNAIRE = "QUESTIONNAIRE"
        const val KEY_SUMMARY = "QUESTIONNAIRE_SUMMARY"
        const val KEY_ANSWERS = "QUESTIONNAIRE_ANSWERS"
    }
}
