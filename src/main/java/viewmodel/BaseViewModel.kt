package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.applicant.AppConfig
import app.applicant.Applicant
import app.result.Either
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper
import kotlinx.coroutines.launch
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks
import local.ApplicantStore

/**
 * Base of the view models of one verification step: loads the flow's configuration and the
 * applicant, then lets the step fill its screen (populateForm). The step's document is passed in
 * the screen's arguments under [ARGS_DOCUMENT].
 */
abstract class BaseViewModel internal constructor(
    protected val handle: SavedStateHandle,
    private val configUseCase: ConfigUseCase,
    val formCallbacks: FormCallbacks,
    protected val store: ApplicantStore,
) : app.ui2.BaseViewModel() {

    /** The flow's configuration; null until it has loaded. */
    var config: AppConfig? = null
        private set

    /** The applicant as last loaded or saved. */
    lateinit var stepState: Applicant

    /** True once the step's content is shown; false for a step with nothing to show. */
    val loaded = MutableLiveData<Boolean>()

    /** True once a submission has finished, whatever its outcome. */
    val isDone = MutableLiveData<Boolean>()

    /** The step's document once the step is completed; the screen then leaves the step. */
    val navigation = MutableLiveData<Document?>()

    fun applicant(): Applicant = stepState

    fun profile(): Document = checkNotNull(handle.get<Document>(ARGS_DOCUMENT)) { "No document for the step" }

    /** Loads the configuration and the applicant, then fills the screen; a failure is shown once. */
    protected fun initDefaults() {
        viewModelScope.launch {
            loading.value = true
            when (val result = configUseCase.execute()) {
                is Either.Right -> config = result.value
                is Either.Left -> {
                    loading.value = false
                    errorEvent.value = EventWrapper(result.value)
                    return@launch
                }
            }
            when (val result = formCallbacks(FormCallbacks.Params())) {
                is Either.Right -> {
                    stepState = result.value
                    populateForm()
                }
                is Either.Left -> {
                    loading.value = false
                    errorEvent.value = EventWrapper(result.value)
                }
            }
        }
    }

    /** Fills the screen from [config] and [applicant]; called once both have loaded. */
    open fun populateForm() {
    }

    /** The step has nothing to show. */
    fun showEmptyState() {
        loading.value = false
        loaded.value = false
    }

    /** The step was completed. */
    fun onSuccess() {
        navigation.value = profile()
    }

    companion object {
        const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
    }
}
