/*
 * Drives the phone OTP screen. When the entered value reaches full length, it calls linkEmail with
 * the current otpId. A resend countdown gates the resend button, and onOtpReady fetches a fresh
 * token and restarts that countdown. State is shared through LiveData fields from
 * BaseOtpViewModel, which OtpErrorHandler also writes directly.
 */
package auth.otp2

import app.analytics.screen.RegistrationEvent
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.combine2
import app.otp.BaseOtpViewModel
import app.observers.ChangeDispatcher
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.SessionLockService
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException
import timer.CountdownTimer

class PhoneOtpViewModel(
    private val authRepository: AuthService,
    private val dispatchers: ErrorListener,
    private val timer: CountdownTimer,
    private val analytics: EventTracker,
    sessionLockService: SessionLockService,
) : BaseOtpViewModel(sessionLockService, dispatchers) {

    companion object {
        private const val RESEND_INTERVAL_SECONDS = 20
    }

    val codeText = MutableLiveData<String>()
    val otpId = MutableLiveData<String>()

    /**
     * This is public so OtpErrorHandler can cancel the countdown; startTimer replaces it on each
     * run.
     */
    var timerJob: Job? = null

    val verifyTrigger = SingleLiveEvent<Unit>()

    /** Cleared while the entered code is empty. */
    val errorImage = MutableLiveData<Int?>()

    /** Colour of the code once something is entered. */
    val colorCode = MutableLiveData<Int>()

    init {
        isResendEnabled.value = false
        isVisible.value = true
        themeLiveData.combine2(codeText) { theme, code ->
            hintText.value = theme.resources.getString(R.string.general_label_enterVerificationCode, code)
            // Each time this block runs, the countdown restarts from the full interval.
            startTimer()
        }

        // Verify as soon as the entered code reaches the expected length
        errorText.combine2(otpLength) { text, length ->
            if (length != null && text?.length == length) {
                viewModelScope.execute(dispatchers, onError = OtpErrorHandler(this)) {
                    descriptionText.value = null
                    analytics.trackEvent(RegistrationEvent.MarketingStepOpened)
                    // Both !! reads require otpId to have been set by onOtpReady before the text
                    // reaches full length; otherwise a NullPointerException is thrown here.
                    authRepository.linkEmail(errorText.value!!, otpId.value!!)
                    // This fires only after linkEmail returns without throwing.
                    verifyTrigger.value = Unit
                }
            }
        }
        errorText.observeForever {
            if (it.isNullOrEmpty()) {
                errorImage.value = null
            } else {
                colorCode.value = R.color.watermelon_red_default
            }
        }
        errorText.observeForever(ChangeDispatcher(this, 5))
    }

    override fun getTitleResId(): Int {
        return R.string.general_label_otpTimerExplanation
    }

    private fun startTimer() {
        // Cancelling first keeps a single countdown writing buttonText and isResendEnabled.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            isResendEnabled.value = false
            timer.start(RESEND_INTERVAL_SECONDS) {
                // The label shows the remaining time. At tick value 5 it reads 20 - 5 = 15, which
                // formatElapsedTime renders as 00:15.
                buttonText.value = getFormattedString(
                    R.string.auth_button_resentOtpTimer,
                    DateUtils.formatElapsedTime((RESEND_INTERVAL_SECONDS - it).toLong())
                )
            }
            // These lines run once timer.start returns, switching the button to its elapsed label
            // and enabling resend.
            buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
            isResendEnabled.value = true
        }
    }

    override fun onOtpReady() {
        viewModelScope.execute(dispatchers, onError = {
            return@execute if (it is OtpResendException) {
                descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
                isResendEnabled.value = false
                true
            } else {
                false
            }
        }) {
            val token = authRepository.refreshAuthToken()
            // otpId is stored before the timer restarts, and descriptionText is cleared only after
            // the refresh succeeds.
            otpId.value = token.otpId
            startTimer()
            descriptionText.value = null
        }
    }
}
