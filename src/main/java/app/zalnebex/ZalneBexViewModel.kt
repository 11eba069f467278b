/*
 * Runs the email code screen. Once both the theme and the email are known, it sets the hint and
 * starts a 20-second resend countdown. Six characters in errorText trigger verification through
 * repository.syncAccountStatus with the stored otp id, and success fires verifySuccessEvent.
 * onOtpReady requests a new code through requestAccountVerification, stores its otpId and restarts
 * the countdown. The email, identification token and otp id are read with !!, so they must be set
 * before these calls.
 */
package app.zalnebex

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.SessionLockService
import app.livedata.EventChannel
import app.livedata.combine2
import app.livedata.observeChanges
import app.camera.photo.ViewStateObserver
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import timer.CountdownTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException

class ZalneBexViewModel(
    private val repository: AccountRepository,
    private val dispatcher: ErrorListener,
    private val timer: CountdownTimer,
    sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, dispatcher) {

    val emailLiveData = MutableLiveData<String>()
    val identificationTokenLiveData = MutableLiveData<String>()
    /**
     * Filled by onOtpReady from the verification response and read when a six-character code is
     * verified.
     */
    val otpIdLiveData = MutableLiveData<String>()
    val navigationEvent = EventChannel()
    val verifySuccessEvent = EventChannel()

    /**
     * Keeps the running countdown so a restart or the attempt-limit error can cancel it.
     */
    private var timerJob: Job? = null

    init {
        isResendEnabled.value = false
        isVisible.value = true

        // The lambda gets the theme and the email together, puts the email into the hint text, and
        // restarts the countdown.
        themeLiveData.combine2(emailLiveData) { theme, email ->
            hintText.value = theme.resources.getString(R.string.general_label_emailOtpDescription, email)
            startTimer()
        }
        // Verifies the code as soon as all six digits are entered
        errorText.observeChanges {
            if (it?.length == 6) {
                viewModelScope.execute(dispatcher,
                    onError = { throwable ->
                        when (throwable) {
                            is OtpAttemptException -> {
                                // When attempts run out, the entry is cleared and hidden, the
                                // countdown stops, and the button text is blanked, so no resend is
                                // offered.
                                errorText.value = ""
                                isVisible.value = false
                                descriptionText.value = getStringRes(R.string.general_error_otpAttempts)

                                timerJob?.cancel()
                                buttonText.value = ""
                                true
                            }
                            is ServerApiException -> {
                                errorText.value = ""
                                descriptionText.value = throwable.body
                                true
                            }
                            else -> false
                        }
                    }
                ) {
                    descriptionText.value = null
                    // Sends the six-character errorText value as the code, and the success event
                    // fires only if this call returns without throwing.
                    repository.syncAccountStatus(otpIdLiveData.value!!, errorText.value!!)
                    verifySuccessEvent.value = Unit
                }
            }
        }
        // Typing clears the server message, as in the other code screens.
        errorText.observeForever(ViewStateObserver(this, 17))
    }

    /**
     * Cancels any earlier countdown first, so two timers never write buttonText at once. Example:
     * a tick value of 5 gives 20 - 5 = 15, shown as "00:15".
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            isResendEnabled.value = false
            timer.start(20) {
                buttonText.value = getFormattedString(
                    R.string.auth_button_resentOtpTimer,
                    DateUtils.formatElapsedTime((20 - it).toLong())
                )
            }
            // Runs only after timer.start returns, and only then is resend enabled.
            buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
            isResendEnabled.value = true
        }
    }

    override fun onOtpReady() {
        viewModelScope.execute(dispatcher,
            onError = { throwable ->
                when (throwable) {
                    is OtpResendException -> {
                        descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
                        // When the resend limit is hit, resend stays disabled and the countdown is
                        // not restarted.
                        isResendEnabled.value = false
                        true
                    }
                    else -> false
                }
            }
        ) {
            // The countdown restarts only after the request has returned an otpId.
            otpIdLiveData.value = repository.requestAccountVerification(identificationTokenLiveData.value!!, emailLiveData.value!!).otpId
            startTimer()
            descriptionText.value = null
        }
    }

    override fun getTitleResId(): Int = R.string.general_label_otpEmailTimerExplanation
}
