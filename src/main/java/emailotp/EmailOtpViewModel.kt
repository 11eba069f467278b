/*
 * The block given to combine2 with the theme and the email sets the hint and starts the resend
 * countdown. The second block watches the entered code and the OTP length. When the code reaches
 * full length, it verifies the code and, on success, fires toPhoneClick. onOtpReady asks for a new
 * code, swaps otpToken for the new id and restarts the countdown. Both verification and resend
 * read otpToken with !!, so otpToken must be set before either runs.
 */
package emailotp

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AuthService
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException
import timer.CountdownTimer

/**
 * Drives the sign-up e-mail OTP screen: it verifies the code sent to the e-mail address once the
 * entered code is complete, then leads on to the phone step; resend asks for a new code.
 */
class EmailOtpViewModel(
    private val authService: AuthService,
    private val errorListener: ErrorListener,
    private val timer: CountdownTimer,
    sessionLockService: SessionLockService,
) : BaseOtpViewModel(sessionLockService, errorListener) {

    val email = MutableLiveData<String>()

    /** The OTP id of the code sent to the e-mail address; a resend replaces it. */
    val otpToken = MutableLiveData<String>()

    /**
     * Fires only after verifyEmailOtp returns without throwing. A rejected code never reaches this
     * line.
     */
    val toPhoneClick = SingleLiveEvent<Unit>()

    /**
     * Kept so that startTimer can cancel a countdown still running. Without the cancel, two
     * countdowns would both write buttonText and re-enable resend at different times.
     */
    private var timerJob: Job? = null

    init {
        isResendEnabled.value = false
        isVisible.value = true
        themeLiveData.combine2(email) { theme, email ->
            hintText.value = theme.resources.getString(R.string.general_label_emailOtpDescription, email)
            startTimer()
        }
        // errorText holds the entered code (two-way bound to the pin view).
        errorText.combine2(otpLength) { code, length ->
            if (length != null && code?.length == length) {
                // The onError block returns true only for ServerApiException, which it handles on
                // screen. Every other error returns false and is left to the error listener path.
                viewModelScope.execute(errorListener, onError = {
                    if (it is ServerApiException) {
                        // Clears the entered code so the user can type again. An empty code has
                        // length 0, which does not equal the OTP length, so the verify block does
                        // not run again until a full new code is entered.
                        errorText.value = ""
                        descriptionText.value = it.body
                        true
                    } else {
                        false
                    }
                }) {
                    // Removes the previous server message before the new attempt.
                    descriptionText.value = null
                    // Sends the current OTP id together with the entered code. If otpToken was
                    // never set, !! throws here.
                    authService.verifyEmailOtp(otpToken.value!!, code)
                    toPhoneClick.value = Unit
                }
            }
        }
    }

    override fun getTitleResId(): Int = R.string.general_label_otpEmailTimerExplanation

    override fun onOtpReady() {
        viewModelScope.execute(errorListener, onError = {
            if (it is OtpResendException) {
                // The error is shown and resend stays disabled. The countdown is not restarted, so
                // nothing turns resend back on.
                descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
                isResendEnabled.value = false
                true
            } else {
                false
            }
        }) {
            // Later verifications use the new id, because the code sent by this resend is checked
            // against it.
            otpToken.value = authService.resendEmailOtp(otpToken.value!!).otpId
            startTimer()
            descriptionText.value = null
        }
    }

    /**
     * Disables resend for RESEND_INTERVAL_SECONDS and shows the time left on each tick. For
     * example, tick 5 gives 20 − 5 = 15, which formatElapsedTime renders as "00:15". Once
     * timer.start returns, the button shows the elapsed label and resend is enabled.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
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
    }

    companion object {
        private const val RESEND_INTERVAL_SECONDS = 20
    }
}
