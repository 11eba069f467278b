/*
 * Confirms a 3-D Secure top-up with the payment repository and passes the confirmation to
 * handleTransactionStatus.
 */
package topup.amount

import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException

suspend fun AmountViewModel.verifyTopUpStatusContinuation(verification: ThreeDSVerification) {
    // Without threeDSTopUp there is nothing to confirm, so the flow fails with
    // WeldazaOperationException instead of continuing.
    val threeDSTopUp = verification.threeDSTopUp
        ?: throw WeldazaOperationException("threeDSTopUp must not be null in this flow")

    // The payment id, method and amount all come from threeDSTopUp, while the ACS data comes from
    // the outer verification.
    val paymentId = threeDSTopUp.paymentId
    val paymentMethod = threeDSTopUp.paymentMethod
    val amount = threeDSTopUp.amount

    // This runs only after the null check above, so it never gets a missing threeDSTopUp.
    val result = paymentRepository.confirmPayment(
        paymentId = paymentId,
        card = amount,
        bundle = paymentMethod,
        additionalData = verification.acs
    )

    handleTransactionStatus(result)
}
