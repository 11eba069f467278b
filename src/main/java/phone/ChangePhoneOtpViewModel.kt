/*
 * Drives the change-phone OTP screen: once theme, number and code are all available it shows the
 * hint and starts a 20-second resend countdown. It verifies the code as soon as errorText reaches
 * otpLength characters, and resends a fresh OTP on request. Verification and resend both read
 * otpIdLive, so a resend must store the new otpId before the next verification uses it. timerJob
 * holds the running countdown, and startTimer cancels it before launching another.
 */
package phone

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.livedata.observeChanges
import app.camera.photo.MultiEventObserver
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import timer.CountdownTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException

/**
 * OTP view model
 */
class ChangePhoneOtpViewModel(
  private val otpVerifier: AccountRepository,
  private val otpRequester: OtpService,
  private val dispatchers: ErrorListener,
  private val timer: CountdownTimer,
  sessionLockService: SessionLockService
) : BaseOtpViewModel(sessionLockService, dispatchers) {

  private var timerJob: Job? = null

  val verifyEvent = SingleLiveEvent<Unit>()
  val phoneNumberLive = MutableLiveData<String>()
  val phoneCodeLive = MutableLiveData<String>()
  val otpIdLive = MutableLiveData<String>()
  val identificationTokenLive = MutableLiveData<String>()

  init {

    isResendEnabled.value = false
    isVisible.value = true

    // For phoneCode "+44" and phoneNumber "7000" the hint receives "+447000"; each time this block
    // runs it also restarts the countdown.
    combine3(
      themeLiveData,
      phoneNumberLive,
      phoneCodeLive
    ) { theme, phoneNumber, phoneCode ->
      val number = phoneCode + phoneNumber
      hintText.value = theme.resources.getString(R.string.general_label_enterVerificationCode, number)
      startTimer()
    }

    errorText.observeChanges { errorCode ->
      if (errorCode?.length == otpLength.value) {
        execute(
          scope = viewModelScope,
          errorHandler = dispatchers,
          errorCatcher = { throwable ->
            when (throwable) {
              is OtpAttemptException -> {
                errorText.value = ""
                isVisible.value = false
                descriptionText.value = getStringRes(R.string.general_error_otpAttempts)
                // Cancelling the countdown keeps it from later rewriting buttonText and
                // re-enabling resend after the attempts error has cleared them.
                timerJob?.cancel()
                buttonText.value = ""

                true
              }
              is ServerApiException -> {
                errorText.value = ""
                descriptionText.value = throwable.body
                true
              }
              else -> {
                false
              }
            }
          },
          showProgress = false
        ) {
          descriptionText.value = null
          // verifyEvent fires only if syncAccountStatus returns without throwing.
          otpVerifier.syncAccountStatus(otpIdLive.value!!, errorText.value!!)
          verifyEvent.value = Unit
        }
      }
    }

    errorText.observeForever(MultiEventObserver(this, 8))
  }

  private fun startTimer() {
    timerJob?.cancel()
    timerJob = viewModelScope.launch {
      isResendEnabled.value = false
      // resend becomes available after 20 seconds
      timer.start(20) { elapsed ->
        val text = getFormattedString(
          R.string.auth_button_resentOtpTimer,
          DateUtils.formatElapsedTime((20 - elapsed).toLong())
        )
        buttonText.value = text
      }
      // Reached after timer.start returns, replacing the countdown text and enabling resend.
      buttonText.value = getStringRes(R.string.auth_button_resentOtpTimerElapsed)
      isResendEnabled.value = true
    }
  }

  override fun getTitleResId(): Int = R.string.general_label_otpTimerExplanation

  override fun onOtpReady() {
    execute(
      scope = viewModelScope,
      errorHandler = dispatchers,
      errorCatcher = { throwable ->
        when (throwable) {
          is OtpResendException -> {
            // Resend is switched off when the server reports the retry limit.
            descriptionText.value = getStringRes(R.string.general_error_otpRetryMax)
            isResendEnabled.value = false
            true
          }
          else -> {
            false
          }
        }
      },
      showProgress = false
    ) {
      // The returned otpId replaces the old one so later verifications and resends use it, and the
      // countdown restarts.
      val otpToken = otpRequester.resendOtp(otpIdLive.value!!)
      otpIdLive.value = otpToken.otpId
      startTimer()
      descriptionText.value = null
    }
  }
}
