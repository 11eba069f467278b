package verifyemail

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.exeption.api.ServerApiException
import timer.CountdownTimer

/**
 * The forgotten-passcode step when the code went to the e-mail address: the code typed in is
 * checked on the verify button, and the answer's token leads on to the new passcode.
 */
class RestorePassCodeVerifyEmailViewModel(
    private val otpRepository: OtpService,
    private val dispatcherProvider: ErrorListener,
    private val timer: CountdownTimer,
    sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, dispatcherProvider) {

    val email = MutableLiveData<String>()

    val otpId = MutableLiveData<String>()

    val verifyResult = SingleLiveEvent<String>()

    private var timerJob: Job? = null

    init {
        isResendEnabled.value = false
        themeLiveData.combine2(email) { theme, email ->
            hintText.value = theme.resources.getString(R.string.general_label_emailOtpDescription, email)
            timerJob?.cancel()
            timerJob = viewModelScope.launch { startTimer() }
        }
    }

    /** Takes the address and the OTP the code was sent under, from the screen's arguments. */
    fun setup(email: String, otpToken: OtpToken) {
        this.email.value = email
        otpId.value = otpToken.otpId
    }

    /** Checks the code typed in; a server refusal clears it and shows the server's text. */
    fun verify(code: String) {
        errorText.value = code
        viewModelScope.execute(dispatcherProvider, onError = {
            if (it is ServerApiException) {
                errorText.value = ""
                descriptionText.value = it.body
                true
            } else false
        }) {
            descriptionText.value = null
            verifyResult.value = otpRepository.validateOtpCode(code, otpId.value!!).token
        }
    }

    override fun onOtpReady() {
        viewModelScope.execute(dispatcherProvider) {
            otpId.value = otpRepository.resendOtp(otpId.value!!).otpId
            startTimer()
        }
    }

    override fun getTitleResId() = R.string.general_label_otpEmailTimerExplanation

    private suspend fun startTimer() {
        isResendEnabled.value = false
        timer.start(RESEND_INTERVAL_SECONDS) {
            buttonText.value = getFormattedString(
                R.string.auth_button_resentOtpTimer,
                DateUtils.formatElapsedTime((RESEND_INTERVAL_SECONDS - it).toLong())
            )
        }
        buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
        isResendEnabled.value = true
    }

    companion object {
        private const val RESEND_INTERVAL_SECONDS = 20
    }
}
