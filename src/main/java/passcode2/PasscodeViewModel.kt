/*
 * Drives a passcode screen by exposing LiveData that the view binds to for the header, label,
 * avatar, hint, error text and input state. At construction it attaches an observer to the header
 * and combines auth type, user info and theme into the label and avatar. It also reads the first
 * lock state to pick up a stored biometric credential and starts a named user-info job.
 * Wrong-passcode results reach showWrongPasscodeError, which maps the block status to a message
 * and may disable input, start a countdown or call unlockSession on the lock service.
 */
package passcode2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.presentation.BaseAuthenticationViewModel
import app.di.component2.AccountRepository
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.livedata.combine3
import app.presentation.error.ErrorListener
import androidx.lifecycle.Observer
import app.ui.util.ThemeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lockout.BlockStatus
import user.Prospect
import user.UserInfo
import app.livedata.SingleLiveEvent
import timer.CountdownTimer
import credentials.BiometricCredential
import state.ContentState
import theme.SeasonalTheme
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.PhoneOtpData
import tech.prirelix.global.domain.type.security.PasscodeAuthType

class PasscodeViewModel(
    val authRepository2: OtpService,
    val errorLogger: ErrorListener,
    val rateLimiter: CountdownTimer,
    val encryptedDataStore: SessionLockService,
    val userPreferences: AccountRepository,
    authService: AuthService,
    appLifecycleService: AppLifecycleService
) : BaseAuthenticationViewModel(authService, appLifecycleService, authRepository2, errorLogger) {

    val userInfo = MutableLiveData<UserInfo>()
    /**
     * Set true once a biometric credential was read from the lock state, and false when there is
     * none or the read failed.
     */
    val loading2 = MutableLiveData<Boolean>()

    @JvmField
    val header = MutableLiveData<String>()

    @JvmField
    val label = MutableLiveData<String>()

    val authType = MutableLiveData<PasscodeAuthType>()

    val biometricCredential = MutableLiveData<BiometricCredential>()

    val hint = MutableLiveData<ContentState>()

    @JvmField
    val avatarUri = MutableLiveData<Uri>()

    @JvmField
    val otpData = SingleLiveEvent<PhoneOtpData>()

    val errorMessage = MutableLiveData<String>()

    @JvmField
    val errorVisible = MutableLiveData<Boolean>()

    @JvmField
    val inputEnabled = MutableLiveData<Boolean>()

    /**
     * Evaluated once when the view model is built, so a season change while it lives does not
     * update it.
     */
    @JvmField
    val isXmasTheme = SeasonalTheme.isXmas()

    init {
        // Input starts enabled; within this class only showWrongPasscodeError changes it.
        inputEnabled.value = true
        header.observeForever(Observer<String?> { formattedNumber ->
            // Only a formatted number (longer than its "+XXX " prefix) gives a masked hint.
            if (formattedNumber == null || formattedNumber.length <= "+XXX ".length) return@Observer
            val number = formattedNumber.substring("+XXX ".length)
            val maskedNumber = "+XXX  ****   XXX  $number"
            // The masked number has no state of its own in this ContentState; the hint shows content.
            hint.value = ContentState.CONTENT
        })

        // LOGIN shows the plain passcode prompt to a Prospect and greets any other user by first
        // name, with the Xmas wording when isXmasTheme is set. The two card-PIN types get their
        // own titles, and any other type falls back to the plain prompt. The avatar comes from the
        // same user info.
        authType.combine3(userInfo, themeLiveData) { authType, userInfo, theme ->
            label.value = when (authType) {
                PasscodeAuthType.LOGIN -> {
                    val finalLabel = if (userInfo is Prospect) {
                        ThemeUtils.getThemeString(
                            theme,
                            R.string.passcode_label_enterYourPasscode
                        )
                    } else {
                        ThemeUtils.getFormattedThemeString(
                            theme,
                            if (isXmasTheme) R.string.passcode_label_welcomeBackUserXmas else R.string.passcode_label_welcomeBackUser,
                            userInfo.firstName
                        )
                    }

                    finalLabel
                }

                PasscodeAuthType.OPEN_CARD_PIN -> {
                    ThemeUtils.getThemeString(
                        theme,
                        R.string.card_title_revealPinCodeWithPasscode
                    )
                }

                PasscodeAuthType.CHANGE_CARD_PIN -> {
                    ThemeUtils.getThemeString(
                        theme,
                        R.string.card_title_changeCardPinWithPasscode
                    )
                }

                else -> {
                    ThemeUtils.getThemeString(
                        theme,
                        R.string.passcode_label_enterYourPasscode
                    )
                }
            }

            avatarUri.value = userInfo.userImage
        }

        viewModelScope.launch {
            try {
                // Only the first emitted lock state is read. A non-null value is kept as the
                // biometric credential for the view, and a null leaves it unset.
                encryptedDataStore.observeLockState().first()?.let {
                    biometricCredential.value = it
                    loading2.value = true
                } ?: run {
                    loading2.value = false
                }
            } catch (e: Throwable) {
                // A failed read is reported and then handled like having no credential.
                errorLogger.handle(e, null)
                loading2.value = false
            }
        }

        // Runs PasscodeUserInfoJob under the name getUserInfo in the view model scope.
        launchNamed("getUserInfo", viewModelScope) { PasscodeUserInfoJob(this@PasscodeViewModel).run() }
    }

    /** The "forgot passcode" link: reads the phone OTP data, whose event opens the forgotten-passcode flow. */
    fun onForgotPasscode() = viewModelScope.execute(errorLogger) { PasscodeForgottenJob(this@PasscodeViewModel).run() }

    /** Shows the biometric prompt again for the stored credential. */
    fun showBiometricsDialog() {
        // Writing the unchanged value back makes observers receive it again. With no credential,
        // nothing is emitted.
        biometricCredential.value?.let { biometricCredential.value = it }
    }

    fun removeEncryptedData() {
        // unlockSession runs through execute, with any error passed to errorLogger.
        execute(viewModelScope, errorLogger) {
            encryptedDataStore.unlockSession()
        }
    }

    override fun showWrongPasscodeError(blockStatus: BlockStatus) {
        // The error is shown for every status; the branches only choose the message and whether
        // input stays enabled.
        errorVisible.value = true
        when (blockStatus) {
            BlockStatus.TEMPORARY_BLOCK -> {
                inputEnabled.value = false
                errorMessage.value = getStringRes(R.string.passcode_error_userBlockedTemporarily)
                viewModelScope.launch {
                    // Re-enable input once the 120 second block has elapsed
                    rateLimiter.start(120) {
                        // For example, it=119 gives timeLeft 1 and input stays off, while it=120
                        // gives 0, which hides the error and enables input again.
                        val timeLeft = 120 - it
                        if (timeLeft <= 0) {
                            errorVisible.value = false
                            inputEnabled.value = true
                        }
                    }
                }
            }

            BlockStatus.BLOCK -> {
                // A permanent block clears the lock data through removeEncryptedData and disables
                // input with no timer to turn it back on.
                removeEncryptedData()
                errorMessage.value = getStringRes(R.string.passcode_error_limitExceededError)
                inputEnabled.value = false
            }

            BlockStatus.LAST_ATTEMPT_LEFT -> {
                // Input is left as it is; only the warning text changes.
                errorMessage.value = getStringRes(R.string.passcode_error_lastAttemptLeft)
            }

            else -> {
                errorMessage.value = getStringRes(R.string.passcode_error_invalidPasscode)
            }
        }
    }

    override fun showGenericError() {
    }
}
