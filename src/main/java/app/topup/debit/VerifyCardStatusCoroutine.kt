/*
 * Verifies the payment for the verification's saved card through the view model's repository, then
 * passes the result back to the view model.
 */
package app.topup.debit

import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException

class VerifyCardStatusCoroutine(
    private val verification: ThreeDSVerification,
    private val viewModel: DebitCardViewModel
) {
    
    suspend operator fun invoke() {
        // If the saved card is missing, the flow stops here with an exception, before any
        // repository call.
        val savedCard = verification.threeDSSaveCard
            ?: throw WeldazaOperationException("threeDSSaveCard must not be null in this flow")
        val acs = verification.acs

        val result = viewModel.debitCardRepository.verifyPayment(
            savedCard.cardId,
            acs
        )
        viewModel.handlePaymentResult(result, savedCard.pan, savedCard.cvv)
    }
}
