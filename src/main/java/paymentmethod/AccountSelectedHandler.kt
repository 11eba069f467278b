package paymentmethod

import judo.payment.BankAccount
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Hands the chosen bank account back to the amount screen.
 */
class AccountSelectedHandler(private val fragment: PaymentMethodFragment) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        PaymentMethodFragment.returnPaymentMethod(fragment, account)
    }
}
