/*
 * Runs a passcode check for one of several flows and turns the outcome into one-shot events for
 * the screen. checkPasscode hands the work to BaseViewModel's execute, which raises loading on
 * start and clears it in onFinally. Inside that work, handlePasscodeAuthType picks a service call
 * by PasscodeAuthType and emits the result on passcodeSuccess, accountResult or otpId. Failures go
 * to the abstract hooks a subclass implements: a WrongPasscodeException goes to
 * showWrongPasscodeError with its BlockStatus, and any other error goes to showGenericError.
 */
package app.auth.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.OtpService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.first
import lockout.BlockStatus
import onboarding.OnboardingStatus
import tech.prirelix.global.domain.exeption.api.auth.WrongPasscodeException
import tech.prirelix.global.domain.type.security.PasscodeAuthType

abstract class BaseAuthenticationViewModel(
    private val authRepository: AuthService,
    private val userRepository: AppLifecycleService,
    private val apiService: OtpService,
    private val tracker: ErrorListener
) : BaseViewModel() {
    /**
     * Set to true in onStart and back to false in onFinally, so it is meant to drop again after
     * both success and failure.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()
    /**
     * One-shot events of the check; only this class emits them.
     */
    val passcodeSuccess = SingleLiveEvent<Unit>()
    /**
     * Emitted only after an APP_LAUNCH check, holding the first OnboardingStatus read from the app
     * config flow.
     */
    val accountResult = SingleLiveEvent<OnboardingStatus>()
    /**
     * Carries the id of the next OTP step. For ENABLE_BIOMETRIC it carries the passcode itself.
     */
    val otpId = SingleLiveEvent<String?>()

    abstract fun showGenericError()
    abstract fun showWrongPasscodeError(status: BlockStatus)

    // region check passcode

    private suspend fun handlePasscodeAuthType(
        type: PasscodeAuthType,
        passcode: String
    ) {
        // LOGIN, APP_LAUNCH and ENABLE_BIOMETRIC call unlinkDevice before emitting anything, so if
        // that call throws, no event fires. Types not listed fall to else and emit nothing, so
        // only loading changes.
        when (type) {
            PasscodeAuthType.LOGIN -> {
                authRepository.unlinkDevice(passcode)
                passcodeSuccess.value = Unit
            }

            PasscodeAuthType.APP_LAUNCH -> {
                authRepository.unlinkDevice(passcode)
                // first() suspends until the flow emits once, then uses only that value.
                accountResult.value = userRepository.observeAppConfig().first()
            }

            PasscodeAuthType.CHANGE_PASSCODE -> {
                otpId.value = apiService.fetchOtpChannels(passcode).identificationToken
            }

            PasscodeAuthType.ACTIVATE_CARD -> {
                otpId.value = apiService.fetchCardActivationOtp(passcode).identificationToken
            }

            PasscodeAuthType.REDEEM_CASHBACK -> {
                otpId.value = apiService.fetchCashbackRedemptionOtp(passcode).identificationToken
            }

            // Both PIN flows ask for the same kind of OTP.
            PasscodeAuthType.OPEN_CARD_PIN,
            PasscodeAuthType.CHANGE_CARD_PIN -> {
                otpId.value = apiService.fetchCardPinOtp(passcode).identificationToken
            }

            PasscodeAuthType.FX_PAYMENT -> {
                otpId.value = apiService.getOtpCooldown(passcode).identificationToken
            }

            // These three responses expose otpId rather than identificationToken.
            PasscodeAuthType.CHANGE_PHONE -> {
                otpId.value = apiService.requestSignupOtp(passcode).otpId
            }

            PasscodeAuthType.CHANGE_EMAIL -> {
                otpId.value = apiService.requestLoginOtp(passcode).otpId
            }

            PasscodeAuthType.CHANGE_ADDRESS -> {
                otpId.value = apiService.requestResetOtp(passcode).otpId
            }

            PasscodeAuthType.ENABLE_BIOMETRIC -> {
                authRepository.unlinkDevice(passcode)
                otpId.value = passcode
            }

            else -> {}
        }
    }

    open fun checkPasscode(passcode: String, type: PasscodeAuthType) {
        execute(
            viewModelScope,
            tracker,
            showProgress = false,
            errorCatcher = {
                if (it is WrongPasscodeException) {
                    showWrongPasscodeError(it.reason)
                    true
                } else {
                    showGenericError()
                    false
                }
            },
            onStart = {
                loading.value = true
            },
            onFinally = {
                loading.value = false
            }
        ) {
            handlePasscodeAuthType(type, passcode)

        }
    }

    // endregion
}
