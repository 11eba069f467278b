package paymentmethod

import androidx.core.os.bundleOf
import app.fragment.navigateToDestination
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Opens the debit card screen for the account when card payments are allowed, otherwise says they
 * are not.
 */
class DebitCardDisabledHandler(private val fragment: PaymentMethodFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        PaymentMethodFragment.showDialogOrRun(fragment, isEnabled, R.string.payment_label_paymentWithCardsDisabled) {
            fragment.navigateToDestination(R.id.to_debitCard, bundleOf("accountId" to fragment.viewModel.selectedId))
        }
    }
}
