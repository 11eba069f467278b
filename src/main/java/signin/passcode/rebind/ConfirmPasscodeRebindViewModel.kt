/*
 * Confirms a re-entered passcode during rebinding by comparing it with originalPasscode once
 * exactly four characters are typed. On a match, updatePassword is called with the input and
 * rebindingToken. A mismatch sets the error flag and a localized message. rebindingToken must be
 * set before a matching entry arrives, because it is read with !!.
 */
package signin.passcode.rebind

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tech.prirelix.global.R
import app.di.component2.AuthService
import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.presentation.error.ErrorListener

class ConfirmPasscodeRebindViewModel(
  private val authService: AuthService,
  private val errorListener: ErrorListener,
  sessionLockService: SessionLockService
) : BasePasscodeViewModel(sessionLockService) {
  
  val originalPasscode = MutableLiveData<String>()
  val rebindingToken = MutableLiveData<String>()

  override fun validatePasscode(input: String, theme: Resources.Theme) {
    // Any length other than four, shorter or longer, takes the else branch and only clears the
    // error text.
    if (input.length == 4) {
      when {
        // A null originalPasscode never equals the input, so it leads to the mismatch branch.
        input == originalPasscode.value -> {
          val onFailure: (Throwable) -> Boolean = {
            isVisible.setValue(false)
            inputResetSignal.setValue(null)
            false
          }
          val onSuccess: () -> Unit = {
            isVisible.setValue(true)
          }
          val onBeforeVisible: (() -> Unit)? = null
          // The entered passcode is cleared only after updatePassword returns.
          val onCompletion: suspend () -> Unit = {
            authService.updatePassword(input, rebindingToken.value!!)
            passcodeInput.setValue("")
          }
          viewModelScope.execute(errorListener, false, onFailure, onSuccess, onBeforeVisible, onCompletion)
          errorText.setValue(null)
        }
          else -> {
          isError.setValue(true)
          errorText.setValue(getStringRes(R.string.auth_error_passCodeDifferent))
        }
      }
    } else {
      errorText.setValue(null)
    }
  }
}
