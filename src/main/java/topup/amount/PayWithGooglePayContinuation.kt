/*
 * Gets a quote for the account, sending a null account number as an empty string, and builds
 * checkout options from that quote; only then does it put the quote in pageState and the options
 * in savedState.
 */
package topup.amount

import tech.prirelix.global.domain.entity.money.Amount
import models.Account

suspend fun AmountViewModel.payWithGooglePayContinuation(
    account: Account,
    amount: Amount
) {
    val session = paymentRepository.generateQuote(
        account.accountNumber.orEmpty(),
        amount
    )

    val options = paymentRepository.createCheckout(
        amount = amount,
        session = session
    )

    pageState.value = session
    savedState.value = options
}
