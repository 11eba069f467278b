/*
 * Opens the salary transfer screen for an account, passing its id.
 */
package paymentmethod

import androidx.core.os.bundleOf
import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Opens the salary transfer details of the account.
 */
class SalaryNavHandler(private val fragment: PaymentMethodFragment) : (String) -> Unit {
    override fun invoke(accountId: String) {
        // The account id is stored under the key accountId.
        fragment.navigateToDestination(R.id.to_salary, bundleOf("accountId" to accountId))
    }
}
