/*
 * Drives the OTP step of the rebind flow on top of BaseOtpViewModel. When rebindToken is set and a
 * theme is available, it writes the hint with the token's last four digits and starts the resend
 * countdown. When the entered code reaches otpLength, it sends the code and otpId to
 * repository.exchangeEmailToken and posts the result to verifyCodeResult. onOtpReady requests a
 * new code and stores the returned otpId. verifyJob holds the single running countdown, so every
 * restart and every lockout cancels the previous one.
 */
package app.auth.rebind

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import timer.CountdownTimer
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.combine2
import app.livedata.observeChanges
import app.ui.observers.ActionObserver
import app.ui.observers.ScreenObserver
import app.otp.BaseOtpViewModel
import app.di.component2.AuthService
import app.di.component2.SessionLockService
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException

class PhoneOtpRebindViewModel constructor(
    private val repository: AuthService,
    private val errorListener: ErrorListener,
    private val timer: CountdownTimer,
    sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, errorListener) {

    /**
     * Only one countdown job is kept; startTimer and the attempts-exhausted branch cancel it.
     */
    private var verifyJob: Job? = null

    val otpId = MutableLiveData<String>()

    val rebindToken: MutableLiveData<EmailOtpRebindToken> = MutableLiveData()

    val verifyCodeResult = SingleLiveEvent<String>()

    override fun getTitleResId(): Int =
        R.string.general_label_otpTimerExplanation

    init {
        // Resend stays off until the first countdown finishes.
        isResendEnabled.value = false
        isVisible.value = true

        rebindToken.observeForever(ActionObserver(this, 5))

        combine2(themeLiveData, rebindToken) { theme, rebindToken2 ->
            hintText.value = theme.resources.getString(
                R.string.auth_label_enterVerificationCodeRebind,
                rebindToken2.last4Digits
            )
            startTimer()
        }

        // Verifies the code as soon as it reaches the expected length
        errorText.observeChanges { code ->
            if (code?.length == otpLength.value) {
                // The error handler returns true only for OtpAttemptException and
                // ServerApiException; any other exception type yields false.
                viewModelScope.execute(errorListener,
                    onError = { exception ->
                        when (exception) {
                            is OtpAttemptException -> {
                                // Too many attempts: the input is cleared and hidden, the
                                // countdown is stopped and the button text is emptied, so no
                                // resend label comes back.
                                errorText.value = ""
                                isVisible.value = false
                                descriptionText.value = getStringRes(R.string.general_error_otpAttempts)
                                verifyJob?.cancel()
                                buttonText.value = ""
                                true
                            }
                            is ServerApiException -> {
                                this@PhoneOtpRebindViewModel.errorText.value = ""
                                // A server error shows its body as the description and clears the
                                // entered code.
                                descriptionText.value = exception.body
                                true
                            }
                            else -> false
                        }
                    }) {
                    // The previous message is cleared before the exchange runs.
                    descriptionText.value = null
                    verifyCodeResult.value = repository.exchangeEmailToken(otpId.value!!,
                        this@PhoneOtpRebindViewModel.errorText.value!!
                    )
                }
            }
        }

        errorText.observeForever(ScreenObserver(this, 5))
    }

    override fun onOtpReady() {
        viewModelScope.execute(errorListener,
            onError = { exception ->
                when (exception) {
                    is OtpResendException -> {
                        descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
                        isResendEnabled.value = false
                        true
                    }
                    else -> false
                }
            }) {
            // The request always uses the otpId from the original rebind token, not the one stored
            // in otpId after an earlier resend. Its response replaces otpId, which the code
            // exchange then sends.
            val newOtpId = repository.verifyLoginOtp(
                rebindToken.value!!.otpId
            ).otpId
            otpId.value = newOtpId
            startTimer()
            descriptionText.value = null
        }
    }

    private fun startTimer() {
        verifyJob?.cancel()
        verifyJob = viewModelScope.launch {
            isResendEnabled.value = false

            timer.start(
                RESEND_OTP_TIMER,
                { time ->
                    val formattedTime: String =
                        DateUtils.formatElapsedTime((RESEND_OTP_TIMER - time).toLong())

                    buttonText.value = getFormattedString(R.string.auth_button_resentOtpTimer, formattedTime)
                }
            )

            // Runs once timer.start returns; it switches the button to the elapsed label and
            // enables resend.
            buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
            isResendEnabled.value = true
        }
    }

    companion object {
        /**
         * Length of the resend countdown. It is passed to timer.start and used to turn elapsed
         * time into time left.
         */
        const val RESEND_OTP_TIMER = 20
    }
}
