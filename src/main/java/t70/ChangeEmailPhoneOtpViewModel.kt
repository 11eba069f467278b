/*
 * Runs an OTP step: it loads the account phone number into userContact and counts down 20 seconds
 * before resend is allowed. It also trades an entered code for an identification token and resends
 * codes on demand. The combine2 callback over theme and userContact builds the hint and restarts
 * the countdown. When errorText reaches otpLength characters, that value is sent with the current
 * otpId to requestIdentificationToken and the token goes out through verifiedToken. onOtpReady
 * asks for a new code, stores its otpId and restarts the countdown.
 */
package t70

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener as ErrorDispatcher
import timer.CountdownTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException

class ChangeEmailPhoneOtpViewModel(
    private val accountRepository: AccountRepository,
    private val otpService: OtpService,
    private val errorHandler: ErrorDispatcher,
    private val timer: CountdownTimer,
    repository: SessionLockService) : BaseOtpViewModel(repository, errorHandler) {


    val verifiedToken = SingleLiveEvent<String>()

    val userContact = MutableLiveData<String>()
    val otpId = MutableLiveData<String>()

    /**
     * Holds the running countdown so startTimer can cancel it before launching another; null until
     * the first start.
     */
    private var timerJob: Job? = null

    init {
        isResendEnabled.value = false

        jobs.launch("userInfo", viewModelScope) {
            accountRepository.getAccountType()
                .catchByViewModel(errorHandler, state)
                .collect { userInfo ->
                    userContact.value = userInfo.phoneNumberCountryCode + userInfo.shortenPhoneNumber
            }
        }

        combine2(themeLiveData, userContact) { theme, phone ->
            hintText.value = theme.resources.getString(R.string.general_label_enterVerificationCode, phone)
            startTimer()
        }

        errorText.observeChanges { newValue ->
            val passCode = newValue?.length

            // For example, with an otpLength of 6 a five-character value does nothing and a
            // six-character one sends the request.
            if (passCode == otpLength.value) {
                // otpId must already hold a value, or the !! throws inside the request block.
                viewModelScope.execute(errorHandler, block = {
                    descriptionText.value = null
                    val result = accountRepository.requestIdentificationToken(otpId.value!!, errorText.value!!)
                    verifiedToken.value = result.identificationToken
                }, onError = {
                    //TODO Придумать, как сделать условие короче
                    if (it is ServerApiException) {
                        // errorText is set before descriptionText because the errorText observer
                        // below clears the description; in the other order the server body would
                        // be wiped at once.
                        errorText.value = ""
                        descriptionText.value = it.body
                        true
                    } else false
                })
            }
        }
        errorText.observeForever { descriptionText.value = null }
    }

    override fun getTitleResId(): Int =
        R.string.general_label_otpTimerExplanation

    override fun onOtpReady() {
        // The id returned by resendOtp replaces the old one so later token requests use it; an
        // OtpResendException shows the retry-limit message and leaves resend disabled.
        viewModelScope.execute(errorHandler,
            block = { otpId.value = otpService.resendOtp(otpId.value!!).otpId
                startTimer()
            }, onError = {
                if (it is OtpResendException) {
                    descriptionText.value =
                        getStringRes(R.string.general_error_otpRetryMax)
                    isResendEnabled.value = false
                    true
                } else false
            })
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            isResendEnabled.value = false
            timer.start(20) {
                // With it at 5 the label gets formatElapsedTime(15), that is 00:15.
                buttonText.value = getFormattedString(
                    R.string.auth_button_resentOtpTimer,
                    DateUtils.formatElapsedTime((20 - it).toLong())
                )
            }
            buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
            isResendEnabled.value = true
        }
    }
}
