/*
 * Drives the email one-time-code check that comes before a phone number change. The account flow
 * fills userInfo, and its email address, combined with the theme, sets the hint text and starts
 * the resend countdown. Six typed characters send a request for an identification token bound to
 * otpId, and the token is emitted through verificationResult. A resend swaps in a new otpId and
 * restarts the countdown. otpId must be set before any input or resend, because both read it with
 * !!.
 */
package emailotp

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.presentation.error.ErrorListener
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.combine2
import app.livedata.observeChanges
import app.otp.BaseOtpViewModel
import app.di.component2.AccountRepository
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException
import timer.CountdownTimer
import user.UserInfo

class ChangePhoneEmailOtpViewModel constructor(
    private val profileRepository: AccountRepository,
    private val otpRepository: OtpService,
    private val ioDispatcher: ErrorListener,
    private val countdownTimer: CountdownTimer,
    sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, ioDispatcher) {

    private val userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    val email = MutableLiveData<String>()
    val otpId = MutableLiveData<String>()
    val verificationResult = SingleLiveEvent<String>()

    private var timerJob: Job? = null

    val loadingState = EventChannel()

    init {
        // Resend stays disabled until the first countdown finishes.
        isResendEnabled.value = false
        themeLiveData.combine2(email) { theme, email ->
            hintText.value =
                theme.resources.getString(R.string.general_label_emailOtpDescription, email)
            startTimer()
        }
        userInfo.observeChanges {
            email.value = it.emailAddress
        }
        errorText.observeChanges { phoneOtp ->
            if (phoneOtp?.length == 6) {
                viewModelScope.execute(ioDispatcher, onError = {
                    when (it) {
                        is ServerApiException -> {
                            // Clearing the input fires the observer that nulls descriptionText, so
                            // the server message has to be set afterwards or it would be wiped.
                            errorText.value = ""
                            descriptionText.value = it.body
                            true
                        }
                        else -> false
                    }
                }) {
                    descriptionText.value = null
                    profileRepository.requestIdentificationToken(otpId.value!!, errorText.value!!).also {
                        verificationResult.value = it.identificationToken
                    }
                }
            }
        }
        // Any change to the input hides the previous description or error message.
        errorText.observeForever { descriptionText.value = null }
        // Account data flows into userInfo, which updates email and, through the combined
        // observer, the hint and timer.
        jobs.launch(PROFILE_GET, viewModelScope) {
            profileRepository.getAccountType()
                .catchByViewModel(ioDispatcher, state).collect {
                    userInfo.value = it
                }
        }
    }

    override fun onOtpReady() {
        viewModelScope.execute(ioDispatcher, onError = {
            when (it) {
                is OtpResendException -> {
                    descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
                    isResendEnabled.value = false
                    true
                }
                else -> false
            }
        }) {
            // Later resends send the newly issued otpId, not the original one.
            otpId.value = otpRepository.resendOtp(otpId.value!!).otpId
            startTimer()
        }
    }

    override fun getTitleResId(): Int =
        R.string.general_label_otpEmailTimerExplanation

    private fun startTimer() {
        // Cancelling the previous job keeps a single countdown writing buttonText at any time.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            isResendEnabled.value = false
            countdownTimer.start(TIME_LIMIT) {
                // The label shows TIME_LIMIT minus the callback value, so 5 gives 15, formatted as
                // "00:15".
                buttonText.value = getFormattedString(
                    R.string.auth_button_resentOtpTimer,
                    DateUtils.formatElapsedTime((TIME_LIMIT - it).toLong())
                )
            }
            // This runs only after start returns. A cancelled job never reaches it, so a restarted
            // timer keeps resend disabled.
            buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
            isResendEnabled.value = true
        }
    }

    companion object {
        private const val PROFILE_GET = "userInfo"
        private const val TIME_LIMIT = 20
    }
}
