package app.analytics

import androidx.lifecycle.g0_2
import app.di.component2.AuthService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import event.SingleLiveEvent
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken

/**
 * The service fields are public because continuation classes outside this view model call them.
 */
class EmailExistsViewModel(
    val authRepository: AuthService,
    val resourceProvider: ErrorListener
) : BaseViewModel() {

    /**
     * Receives the token produced by a rebind request.
     */
    val tokenEvent = SingleLiveEvent<EmailOtpRebindToken>()
    val finishEvent = SingleLiveEvent<Unit>()
    val email = g0_2<String>()
    val loading = g0_2<Boolean>()
    val resendEnabled = g0_2<Boolean>()
}
