/*
 * Starts a bank-account top-up for the loaded account and publishes the resulting transaction
 * through transactionEvent.
 */
package topup.amount

import judo.payment.BankAccount
import tech.prirelix.global.domain.entity.money.Amount

suspend fun AmountViewModel.payWithBankAccount(amount: Amount, bankAccount: BankAccount) {
    // Returns without starting a transaction if no account info is loaded yet.
    val accountInfo = this.accountInfo.value ?: return
    val transaction = paymentUseCase.initiateTransaction(
        id = accountInfo.accountId,
        amount = amount,
        account = bankAccount
    )
    transactionEvent.setValue(transaction)
}
