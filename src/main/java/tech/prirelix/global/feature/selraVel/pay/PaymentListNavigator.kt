package tech.prirelix.global.feature.selraVel.pay

import androidx.navigation.fragment.NavHostFragment
import app.dialog.ui.PaymentResultState
import tech.prirelix.global.R

internal class PaymentListNavigator(
    private val state: PaymentResultState,
    private val fragment: PayContactSubmitFragment,
) : () -> Unit {
    override fun invoke() {
        // Inclusive pop after a successful payment, so the payment list destination itself is
        // removed too; after a failed one nothing happens.
        if (state.success) {
            NavHostFragment.findNavController(fragment)
                .popBackStack(
                    R.id.paymentListFragment,
                    true,
                )
        }
    }
}
