/*
 * Holds observable state for the email-exists screen: the entered email, loading and resend flags,
 * and one-shot events for a received rebind token and for finishing.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData
import app.di.component2.AuthService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

class EmailExistsViewModel(
    val authRepository: AuthService,
    @JvmField val resourceProvider: ErrorListener
) : BaseViewModel() {

    val tokenEvent = SingleLiveEvent<EmailOtpRebindToken>()
    @JvmField
    val finishEvent = SingleLiveEvent<Unit>()
    /**
     * GoToLoginContinuation reads this with !!, so a value must be set before that continuation
     * runs.
     */
    val email = MutableLiveData<String>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val resendEnabled = MutableLiveData<Boolean>()
}
