/*
 * Starts the card status check for a 3-D Secure verification through the view model's execute
 * helper in viewModelScope, with showProgress set to false. The work itself is
 * VerifyCardStatusCoroutine, built from the verification and the view model.
 */
package app.topup.debit

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

class VerifyCardStatusReference(private val receiver: DebitCardViewModel) : (ThreeDSVerification) -> Unit {
    override fun invoke(verification: ThreeDSVerification) {
        receiver.run {
            // errorCatcher is ErrorHandlerReference, which answers true only for
            // WeldazaOperationException, after emitting the failed status dialog.
            execute(
                scope = viewModelScope,
                errorHandler = errorListener,
                showProgress = false,
                errorCatcher = ErrorHandlerReference(receiver),
                block = { VerifyCardStatusCoroutine(verification, receiver)() }
            )
        }
    }
}
