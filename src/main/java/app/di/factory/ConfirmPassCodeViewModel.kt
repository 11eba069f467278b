/*
 * Compares the second passcode entry against savedPassCode once four characters are typed. On a
 * match it logs a completion event and runs verifyPassCode in viewModelScope, with isVisible set
 * to true while the call runs. On a mismatch it sets isError and a themed error message.
 * savedPassCode is lateinit and must be assigned before a four-character entry arrives, or reading
 * it throws.
 */
package app.di.factory

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.analytics.screen.RegistrationEvent
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.presentation.error.ErrorListener
import app.ui.util.ThemeUtils
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.PassCode

class ConfirmPassCodeViewModel(
    val accountRepository: AuthService,
    val networkHelper: ErrorListener,
    val analyticsTracker: EventTracker,
    sessionLockService: SessionLockService
) : BasePasscodeViewModel(sessionLockService) {

    lateinit var savedPassCode: String

    override fun validatePasscode(passCode: String, theme: Resources.Theme) {
        // Any other length only clears errorText, and no comparison is made.
        if (passCode.length == 4) {
            if (passCode == savedPassCode) {
                analyticsTracker.setLogger(RegistrationEvent.Completed)
                // If verifyPassCode throws, the two steps after it are skipped and onError sets
                // inputResetSignal to null.
                viewModelScope.execute(
                    errorHandler = networkHelper,
                    false,
                    onError = {
                        inputResetSignal.value = null
                        false
                    },
                    onStart = { isVisible.value = true },
                    onFinally = { isVisible.value = false }
                ) {
                    accountRepository.verifyPassCode(PassCode(passCode))
                    analyticsTracker.setLogger(RegistrationEvent.Back)
                    passcodeInput.value = passCode
                }
                // This line clears the error right after the request is launched, not after it
                // completes.
                errorText.value = null
            } else {
                isError.value = true
                errorText.value =
                    ThemeUtils.getThemeString(theme, R.string.auth_error_passCodeDifferent)
            }
        } else {
            errorText.value = null
        }
    }
}
