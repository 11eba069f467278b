/*
 * Runs the 3-D Secure confirmation in the view model's scope on its dispatcher, with any thrown
 * error sent to handleError through HandleErrorCallbackRef.
 */
package topup.amount

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

internal class VerifyTopUpStatusRef(private val receiver: AmountViewModel)
    : Function1<ThreeDSVerification, Unit> {
    override operator fun invoke(verification: ThreeDSVerification) {
        receiver.execute(
            receiver.viewModelScope,
            receiver.dispatcher,
            false,
            HandleErrorCallbackRef(receiver),
            null,
            null
        ) {
            receiver.verifyTopUpStatusContinuation(verification)
        }
    }
}
