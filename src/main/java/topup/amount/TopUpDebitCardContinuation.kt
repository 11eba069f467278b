/*
 * Sends a card payment with the card's id, its CVV (empty if null), the amount and the card, then
 * hands the result to handleTransactionStatus.
 */
package topup.amount

import judo.payment.DebitCard
import tech.prirelix.global.domain.entity.money.Amount

suspend fun AmountViewModel.topUpDebitCardContinuation(
    card: DebitCard,
    amount: Amount
) {
    val result = paymentRepository.processPayment(
        payment = card.id,
        amount = card.cvv.orEmpty(),
        method = amount,
        currency = card
    )
    handleTransactionStatus(result)
}
