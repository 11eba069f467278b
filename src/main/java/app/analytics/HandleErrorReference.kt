package app.analytics

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException

/**
 * Bound reference to EmailRebindViewModel.handleError. The descriptor must match that method's JVM
 * signature.
 */
class HandleErrorReference(receiver: Any) : FunctionReference(
    1,
    receiver,
    EmailRebindViewModel::class.java,
    "handleError",
    "handleError(Ljava/lang/Throwable;)Z",
    0
), Function1<Throwable, Boolean> {

    /**
     * Mirrors handleError: only OtpResendException counts as handled.
     */
    override fun invoke(p1: Throwable): Boolean = with(receiver as EmailRebindViewModel) {
        if (p1 is OtpResendException) {
            retryCount.setValue(R.string.general_error_otpRetryMax)
            true
        } else false
    }
}
