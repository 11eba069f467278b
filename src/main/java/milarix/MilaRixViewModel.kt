/*
 * Checks a typed passcode against one saved earlier. On a match, it unlocks the session and
 * verifies the code as an OTP in a coroutine. savedPassCode and identificationId must be assigned
 * before validatePasscode gets a four-character code, since both are read then.
 */
package milarix

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.di.component2.OtpService
import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.presentation.error.ErrorListener
import tech.prirelix.global.R

internal class MilaRixViewModel(
    private val passCodeRepository: OtpService,
    private val repository: SessionLockService,
    private val coroutineLauncher: ErrorListener,
) : BasePasscodeViewModel(repository) {

    lateinit var savedPassCode: String
    lateinit var identificationId: String

    override fun validatePasscode(
        passCode: String,
        theme: Resources.Theme,
    ) {
        // Only four-character input is compared; any other length just clears errorText, so
        // partial entry shows no error.
        if (passCode.length == 4) {
            if (passCode == savedPassCode) {
                execute(
                    viewModelScope,
                    coroutineLauncher,
                    false,
                    {
                        isVisible.value = false
                        inputResetSignal.value = null
                        false
                    },
                    onStart = { isVisible.value = true },
                    block = {
                        repository.unlockSession()
                        passCodeRepository.checkOtp(passCode, identificationId)
                        passcodeInput.value = ""
                    }
                )
                errorText.value = null
            } else {
                // Example: typing "1234" when "1235" was saved sets isError and shows the
                // different-passcode message.
                isError.value = true
                errorText.value = getStringRes(R.string.auth_error_passCodeDifferent)
            }
        } else {
            errorText.value = null
        }
    }

}
