/*
 * Base view model for passcode entry that pairs each inputResetSignal value with the theme and
 * validates it. Input is enabled from construction. A four-character passcode goes to
 * repository.isTokenValid. A true result sets isError and a themed error text, while false
 * publishes the passcode once through passcodeInput.
 */
package app.passcode2

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import app.ui.util.getThemeString
import androidx.lifecycle.asFlow
import util2.zip
import tech.prirelix.global.R

abstract class BasePasscodeViewModel(
    private val repository: SessionLockService
) : BaseViewModel() {

    val errorText = MutableLiveData<String?>()
    val passcodeInput = SingleLiveEvent<String>()

    val inputResetSignal = MutableLiveData<String?>()

    val isError = MutableLiveData<Boolean>()
    val isVisible = MutableLiveData<Boolean?>()
    val isInputEnabled = MutableLiveData<Boolean?>()

    init {
        isInputEnabled.value = true
        (inputResetSignal.asFlow() zip themeLiveData.asFlow()).collectWithLaunch {
            val passcode = it.first
            val res = it.second
            if (!passcode.isNullOrEmpty()) {
                isError.value = false
                validatePasscode(passcode, res)
                // A full entry clears the signal to null, and the null check above skips that
                // value.
                if (passcode.length == 4) {
                    inputResetSignal.value = null
                }
            }
        }
    }

    open fun validatePasscode(passcode: String, theme: Resources.Theme) {
        if (passcode.isNotEmpty()) {
            isError.value = false
        }
        // Shorter input only clears the error. This method checks no length other than exactly 4,
        // so five characters are never validated here.
        if (passcode.length == 4) {
            // A true result marks the passcode as too weak
            if (repository.isTokenValid(passcode)) {
                isError.value = true
                errorText.value = theme.getThemeString(R.string.auth_error_weakPasscode)
            } else {
                passcodeInput.value = passcode
            }
        }
    }

}
