package app.passcode.confirm

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.presentation.error.ErrorDispatcher
import tech.prirelix.global.R

class ConfirmPassCodeViewModel(
    private val authRepository: OtpService,
    repository: SessionLockService,
    private val dispatcher: ErrorDispatcher
) : BasePasscodeViewModel(repository) {

    /**
     * Both must be set before the first four-character input, or lateinit access throws.
     */
    lateinit var token: String
    lateinit var storedPassCode: String

    override fun changeRegistrationData(passCode: String, theme: Resources.Theme) {
        // Only a four-character entry is checked; any other length just clears the error text.
        when (passCode.length) {
            4 -> {
                // Binding runs before unlocking, so the session is unlocked only if bindOtpDevice
                // returns; a mismatch shows an error instead.
                if (passCode == storedPassCode) {
                    viewModelScope.execute(dispatcher, false, operation = {
                        authRepository.bindOtpDevice(token, passCode)
                        repository.unlockSession()
                        passcodeInput.value = ""
                    }, onCustomError = {
                        isVisible.value = false
                        inputResetSignal.value = null
                        false
                    }, on412 = {
                        isVisible.value = true
                    })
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
