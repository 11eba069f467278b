package verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.Applicant
import app.applicant.ReviewStatus
import app.applicant2.DefaultableApplicantRepository
import app.ui2.SdkEventViewModel
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper
import kotlinx.coroutines.launch
import local.ApplicantStore
import prefs.PreferenceStore

/**
 * Decides which screen of the document check the applicant sees: the terms and required documents
 * until the terms are agreed, the documents to submit, the documents under review, then the
 * reviewed documents.
 */
class VerificationFlowViewModel(
    private val applicantStore: ApplicantStore,
    private val repository: DefaultableApplicantRepository,
    private val preferences: PreferenceStore,
) : SdkEventViewModel() {

    /** True while the applicant and its documents load. */
    val stepEvents = MutableLiveData<Boolean>()

    /** The screen to show, once. */
    val navigationEvents = MutableLiveData<EventWrapper<Step>>()

    class Step(val type: VerificationStep, val applicant: Applicant?, val documents: List<Document>)

    init {
        loadStep()
    }

    /** Loads the applicant and its required documents again and shows the screen they call for. */
    fun loadStep() {
        viewModelScope.launch {
            stepEvents.value = true
            try {
                val applicantId = preferences.applicantId
                val applicant = applicantStore.getApplicant(applicantId, true)
                val documents = repository.getRequiredDocuments(applicantId, true)
                navigationEvents.value = EventWrapper(Step(stepOf(applicant, documents), applicant, documents))
            } catch (e: Exception) {
                errorEvent.value = EventWrapper(e)
            } finally {
                stepEvents.value = false
            }
        }
    }

    private fun stepOf(applicant: Applicant, documents: List<Document>): VerificationStep = when {
        applicant.agreement == null -> VerificationStep.REQUIRE_DOCUMENTS
        applicant.review.status == ReviewStatus.Completed -> VerificationStep.REVIEWED_DOCUMENTS
        applicant.review.status != ReviewStatus.Init -> VerificationStep.REVIEWING_DOCUMENTS
        documents.isNotEmpty() && documents.all { it.isSubmitted } -> VerificationStep.REVIEWING_DOCUMENTS
        else -> VerificationStep.SUBMITTING_DOCUMENTS
    }

    override fun onFinished() {
        navigationEvents.value = EventWrapper(Step(VerificationStep.CLOSE, null, emptyList()))
    }
}
