/*
 * Confirms a re-entered passcode against the one stored earlier and, on a match, binds the OTP
 * device with the token and unlocks the session. validatePasscode acts only at four characters. A
 * match starts the server work through execute with its own error handling, a mismatch sets the
 * error flag and the differing-passcode message, and any other length clears the error text. token
 * and storedPassCode must be assigned before the first four-character call, or reading them
 * throws.
 */
package app.passcode.confirm

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.presentation.error.ErrorListener as ErrorDispatcher
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.R

class ConfirmPassCodeViewModel(
    private val authRepository: OtpService,
    private val repository: SessionLockService,
    private val dispatcher: ErrorDispatcher
) : BasePasscodeViewModel(repository) {

    lateinit var token: String
    lateinit var storedPassCode: String

    override fun validatePasscode(passCode: String, theme: Resources.Theme) {
        when (passCode.length) {
            4 -> {
                if (passCode == storedPassCode) {
                    viewModelScope.execute(dispatcher, false, onError = {
                        // A 412 answer shows the hint; any other error hides it and resets the
                        // input, and the default error popup still shows.
                        if (it is ServerApiException && it.statusCode == 412) {
                            isVisible.value = true
                            true
                        } else {
                            isVisible.value = false
                            inputResetSignal.value = null
                            false
                        }
                    }) {
                        // bindOtpDevice runs first; if it throws, the session is not unlocked and
                        // the typed input is kept.
                        authRepository.bindOtpDevice(token, passCode)
                        repository.unlockSession()
                        passcodeInput.value = ""
                    }
                    errorText.value = null
                } else {
                    isError.value = true
                    errorText.value = getStringRes(R.string.auth_error_passCodeDifferent)
                }
            }
            else -> {
                errorText.value = null
            }
        }
    }
}
