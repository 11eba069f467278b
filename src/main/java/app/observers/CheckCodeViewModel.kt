/*
 * Runs the two code requests for the check-code screen on viewModelScope, so pending calls stop
 * when the view model is cleared. It turns each Either into LiveData: Right becomes the result,
 * Left the error.
 */
package app.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.form.RequestCodeResponse
import app.domain.CheckCodeUseCase
import app.domain.RequestCodeUseCase
import app.livedata.SingleLiveEvent
import app.result.Either
import app.ui2.SdkEventViewModel
import kotlinx.coroutines.launch

internal class CheckCodeViewModel(private val checkCodeRepository: CheckCodeUseCase, private val sendCodeRepository: RequestCodeUseCase) :
    SdkEventViewModel() {
    /**
     * Set by CheckCodeFragment.onCreate from its arguments; reading it before then throws.
     */
    lateinit var response: RequestCodeResponse

    /**
     * Plain LiveData, unlike the check events below, so a new observer receives the latest send
     * result or error again.
     */
    val sendCodeError = MutableLiveData<Exception>()
    val sendCodeResult = MutableLiveData<RequestCodeResponse>()

    val checkCodeError = SingleLiveEvent<Exception>()
    val checkCodeResult = SingleLiveEvent<RequestCodeResponse>()

    /**
     * Calls are never cancelled or deduplicated. Each finished call posts either a result or an
     * error, on separate one-off events, so a rebuilt view does not get them again.
     */
    internal fun checkCode(id: String, code: String) {
        viewModelScope.launch {
            when (val result = checkCodeRepository.checkCode(id, code)) {
                is Either.Right -> checkCodeResult.value = result.value
                is Either.Left -> checkCodeError.value = result.value
            }
        }
    }

    internal fun sendVerification(fieldName: String, fieldValue: String) {
        viewModelScope.launch {
            when (val result = sendCodeRepository.sendVerification(fieldName, fieldValue)) {
                is Either.Right -> sendCodeResult.value = result.value
                is Either.Left -> sendCodeError.value = result.value
            }
        }
    }
}
