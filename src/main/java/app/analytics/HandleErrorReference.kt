/*
 * Works as a Throwable-to-Boolean function that repeats handleError's logic. The receiver must be
 * an EmailRebindViewModel, or every invoke throws ClassCastException.
 */
package app.analytics

import kotlin.jvm.functions.Function1
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException

/**
 * Bound reference to EmailRebindViewModel.handleError.
 */
class HandleErrorReference(private val receiver: Any) : Function1<Throwable, Boolean> {

    override fun invoke(error: Throwable): Boolean = with(receiver as EmailRebindViewModel) {
        if (error is OtpResendException) {
            retryCount.setValue(R.string.general_error_otpRetryMax)
            true
        } else false
    }
}
