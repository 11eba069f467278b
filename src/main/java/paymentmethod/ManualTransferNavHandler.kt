/*
 * Opens the manual bank transfer screen for an account, passing its id.
 */
package paymentmethod

import androidx.core.os.bundleOf
import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Opens the manual bank transfer details of the account.
 */
class ManualTransferNavHandler(private val fragment: PaymentMethodFragment) : (String) -> Unit {
    override fun invoke(accountId: String) {
        // The account id is stored under the key accountId.
        fragment.navigateToDestination(R.id.to_manualBankTransfer, bundleOf("accountId" to accountId))
    }
}
