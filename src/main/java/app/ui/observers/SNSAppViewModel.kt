package app.ui.observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applicant.AppConfig
import app.applicant.Agreement
import app.applicant.SdkResult
import android.os.Bundle
import app.applicant.DocumentType
import app.applicantdata.ApplicantDataFragment
import app.observers.SendVerificationFragment
import app.observers.ValidationIdentifierType
import app.ui.listeners.IdentityDocumentPreviewFragment
import app.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import app.domain.GetApplicantUseCase
import app.domain.GetSdkStatusUseCase
import app.logging.Logger
import app.result.Either
import com.google.gson.Gson
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import event.EventWrapper
import instructions.InstructionViewBuilder.Companion.Instructions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kyc.verification.AgreementUseCase
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks
import kyc.verification.SendLogUseCase
import kyc.verification.StringResourcesUseCase
import local.ApplicantStore
import verification.VerificationFragment
import viewmodel.BaseViewModel.Companion.ARGS_DOCUMENT

/**
 * The view model of the identity SDK's host (SNSAppActivity): prepares the SDK (OnLoadContinuation),
 * opens the applicant's documents one by one in the host's container, and shows the verification
 * screens once they are all in. The host shows each [screen] and finishes with [result].
 */
class SNSAppViewModel internal constructor(
    val savedStateHandle: SavedStateHandle,
    val applicantUseCase: GetApplicantUseCase,
    val formCallbacks: FormCallbacks,
    val sdkStatusUseCase: GetSdkStatusUseCase,
    val applicantDataUseCase: GetApplicantDataAndUpdateStatusIfNeededUseCase,
    internal val stringResourcesUseCase: StringResourcesUseCase,
    val agreementUseCase: AgreementUseCase,
    internal val configUseCase: ConfigUseCase,
    val sendLogUseCase: SendLogUseCase,
    val applicantStore: ApplicantStore,
    val gson: Gson,
) : ViewModel() {

    /** A screen for the host's container: the fragment and whether it is a step's screen. */
    class Screen(val fragment: Fragment, val tag: String, val step: Boolean)

    val stringsLiveData = MutableLiveData<Map<String, String>>()
    val translationsLiveData = MutableLiveData<Map<String, String>>()
    val agreementLiveData = MutableLiveData<Agreement>()
    val selectedDocument = MutableLiveData<Document>()
    val screen = MutableLiveData<EventWrapper<Screen>>()
    val result = MutableLiveData<SdkResult>()
    val loading = MutableLiveData<Boolean>()

    /** A step's instructions (ResolveInstructionsContinuation); the host shows its intro from them. */
    val instructionsLiveData = MutableLiveData<Instructions>()

    /** The SDK's texts that the host got (stringsLiveData); the steps' intro texts are among them. */
    val sdkConfig: Map<String, String>
        get() = stringsLiveData.value.orEmpty()

    fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }

    fun sendResult(result: SdkResult) {
        this.result.postValue(result)
    }

    /** The verification screen loads the applicant again and shows the error itself. */
    fun handleError(e: Exception) {
        Logger.e(e, "SNSAppViewModel: the SDK could not go on")
        navigateToVerification(false)
    }

    suspend fun onDocumentClicked(document: Document) {
        OnDocumentClickedContinuation(document, this).invokeSuspend()
    }

    fun updateSelectedDocument(document: Document) {
        selectedDocument.value = document
    }

    /** The applicant flow starts on the verification screens (the required documents first). */
    fun openApplicantFlow(appConfig: AppConfig) {
        navigateToVerification(false)
    }

    /**
     * Opens the step of [document] in the host; closing it moves the flow on. The photo
     * step gets the applicant, whose doc set names the accepted document types.
     */
    suspend fun openDocument(document: Document) {
        val arguments = Bundle().apply { putParcelable(ARGS_DOCUMENT, document) }
        val fragment: Fragment = when (document.type.value) {
            "APPLICANT_DATA" -> ApplicantDataFragment()
            "QUESTIONNAIRE" -> SNSQuestionnaireFragment()
            "PHONE_VERIFICATION" -> SendVerificationFragment().also { arguments.putSerializable("ValidationIdentifier", ValidationIdentifierType.PHONE) }
            "EMAIL_VERIFICATION" -> SendVerificationFragment().also { arguments.putSerializable("ValidationIdentifier", ValidationIdentifierType.EMAIL) }
            DocumentType.TYPE_IDENTITY -> {
                val applicant = formCallbacks(FormCallbacks.Params())
                if (applicant is Either.Left) {
                    handleError(applicant.value)
                    return
                }
                arguments.putParcelable(IdentityDocumentPreviewFragment.ARGS_APPLICANT, (applicant as Either.Right).value)
                IdentityDocumentPreviewFragment()
            }
            else -> {
                // The liveness and other steps are not part of this build.
                Logger.root.log("No step screen for document: " + document.type.value)
                return
            }
        }
        fragment.arguments = arguments
        screen.value = EventWrapper(Screen(fragment, document.type.value, true))
    }

    /**
     * Once the selected step is in, opens the next document still to do ([forward]: after the
     * selected one, else before it); when none is left, the verification screens show. A step left
     * unfinished returns to the verification screens.
     */
    suspend fun moveToNextDocument(forward: Boolean) {
        val loaded = applicantDataUseCase.run(GetApplicantDataAndUpdateStatusIfNeededUseCase.UpdateStatusParams(force = true))
        if (loaded is Either.Left) {
            handleError(loaded.value)
            return
        }
        val documents = (loaded as Either.Right).value.second
        val selected = selectedDocument.value
        if (selected != null && documents.firstOrNull { it.type == selected.type }?.isSubmitted == false) {
            navigateToVerification(false)
            return
        }
        val open = documents.filter { !it.isSubmitted }
        if (open.isEmpty()) {
            MoveToVerificationScreenContinuation(this, true).invokeSuspend()
            return
        }
        val index = documents.indexOfFirst { it.type == selected?.type }
        val next = if (forward) {
            open.firstOrNull { documents.indexOf(it) > index } ?: open.first()
        } else {
            open.lastOrNull { documents.indexOf(it) < index } ?: open.last()
        }
        updateSelectedDocument(next)
        openDocument(next)
    }

    fun setVerificationVisible(visible: Boolean) {
        savedStateHandle["KEY_VERIFICATION_VISIBLE"] = visible
    }

    /** Loads the applicant and its documents again; with all of them in, the review starts. */
    suspend fun loadVerificationData() {
        val loaded = applicantDataUseCase.run(GetApplicantDataAndUpdateStatusIfNeededUseCase.UpdateStatusParams(force = true))
        if (loaded is Either.Left) handleError(loaded.value)
    }

    /** Shows the verification screens, from the start of the host ([fromSteps]: after the steps). */
    fun navigateToVerification(fromSteps: Boolean) {
        screen.value = EventWrapper(Screen(VerificationFragment(), "VerificationFragment", false))
    }
}
