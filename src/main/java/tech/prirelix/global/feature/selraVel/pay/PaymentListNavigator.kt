package tech.prirelix.global.feature.selraVel.pay

import androidx.navigation.fragment.NavHostFragment
import dialogs.DialogEvent
import tech.prirelix.global.R

internal class PaymentListNavigator(
    private val state: DialogEvent,
    private val fragment: PayContactSubmitFragment,
) : () -> Unit {
    override fun invoke() {
        // Inclusive pop, so the payment list destination itself is removed too; with the flag off
        // nothing happens.
        if (state.popToPaymentList) {
            NavHostFragment.findNavController(fragment)
                .popBackStack(
                    R.id.paymentListFragment,
                    true,
                )
        }
    }
}
