package paymentmethod

import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Opens the list of banks to connect an account from.
 */
class BankProvidersNavHandler(private val fragment: PaymentMethodFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateToDestination(R.id.to_bankProviders)
    }
}
