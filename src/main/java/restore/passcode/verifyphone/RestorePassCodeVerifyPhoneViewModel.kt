/*
 * Handles phone OTP verification while restoring a passcode. Theme and phone number feed the hint
 * text and restart a 20-second resend countdown. Changes to errorText are treated as the typed
 * code: once it reaches otpLength, it is validated with otpId and the resulting token is emitted
 * through verificationMessage. onOtpReady refreshes the OTP token and restarts the countdown.
 */
package restore.passcode.verifyphone

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.livedata.combine2
import app.livedata.observeChanges
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.ServerApiException
import timer.CountdownTimer

class RestorePassCodeVerifyPhoneViewModel(
    private val otpRepository: OtpService,
    private val dispatcherProvider: ErrorListener,
    private val timer: CountdownTimer,
    sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, dispatcherProvider) {

    val phoneNumber = MutableLiveData<String>()

    val otpId = MutableLiveData<String>()

    val verificationMessage = SingleLiveEvent<String>()

    private var timerJob: Job? = null

    init {
        isResendEnabled.value = false

        themeLiveData.combine2(phoneNumber) { theme, phoneMask ->
            hintText.value = theme!!.resources.getString(R.string.general_label_phoneOtpDescription, phoneMask)

            // Cancelling first keeps only one countdown writing buttonText at a time.
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                startTimer()
            }
        }

        errorText.observeChanges { otp ->
            if (otp?.length == otpLength.value) {
                viewModelScope.execute(
                    dispatcherProvider,
                    onError = {
                        if (it is ServerApiException) {
                            errorText.value = ""
                            descriptionText.value = it.body
                            true
                        } else false
                    }
                ) {
                    descriptionText.value = null
                    // otpId must be set before a full code arrives, or this throws.
                    verificationMessage.value = otpRepository.validateOtpCode(errorText.value!!, otpId.value!!).token
                }
            }
        }

        errorText.observeForever {
            // Assigning the same value re-emits hintText to its observers on every change to
            // errorText.
            hintText.value = hintText.value
        }
    }

    override fun onOtpReady() {
        // Re-assigning phoneNumber to itself re-emits it to its observers.
        viewModelScope.execute(dispatcherProvider) { val token = otpRepository.refreshOtpToken(); phoneNumber.value = phoneNumber.value; otpId.value = token.otpId }
        timerJob?.cancel()
        timerJob = viewModelScope.launch { startTimer() }
    }

    override fun getTitleResId() = R.string.general_label_otpTimerExplanation

    private suspend fun startTimer() {
        isResendEnabled.value = false
        // Resend becomes enabled only after start returns. At a tick value of 5, the button shows
        // 20 − 5 = 15 seconds, formatted as "00:15".
        timer.start(20) {
            buttonText.value = getFormattedString(R.string.auth_button_resentOtpTimer, DateUtils.formatElapsedTime(20L - it))
        }
        buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
        isResendEnabled.value = true
    }
}
