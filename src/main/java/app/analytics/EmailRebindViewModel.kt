/*
 * Holds state for the email-rebind screen: the entered email, a loading flag, a retry-limit
 * message and a one-shot token event. GoNextContinuation posts rebind tokens to tokenEvent, and
 * HandleErrorReference repeats the handleError logic.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData
import app.di.component2.AuthService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import observer.ViewModelObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.exeption.api.OtpResendException
import validation.EmailValidator

class EmailRebindViewModel(
    @JvmField val router: EmailValidator,
    val authRepository: AuthService,
    @JvmField val resourceProvider: ErrorListener,
) : BaseViewModel() {

    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val retryCount = MutableLiveData<Int>()
    val tokenEvent = SingleLiveEvent<EmailOtpRebindToken>()

    init {
        // Observes every change of the entered email
        email.observeForever(ViewModelObserver(this, 6))
    }

    /**
     * Returns true only for OtpResendException, after storing the string resource id
     * R.string.general_error_otpRetryMax in retryCount, so retryCount carries a message id rather
     * than a count. Any other throwable returns false and leaves retryCount untouched.
     */
    fun handleError(throwable: Throwable): Boolean = throwable.let {
        if (it is OtpResendException) {
            retryCount.setValue(R.string.general_error_otpRetryMax)
            true
        } else false
    }
}
