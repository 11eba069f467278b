/*
 * Shows the result dialog for a payment result state. In the callback passed to show, a successful
 * result pops the back stack up to and including beneficiaryListFragment, while a failure leaves
 * navigation unchanged.
 */
package app.bankTransfer.payConfirm

import androidx.navigation.fragment.NavHostFragment
import app.dialog.ui.show
import app.dialog.ui.PaymentResultState
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment

internal class ConfirmStateHandler(private val fragment: PayBeneficiaryConfirmFragment) : (PaymentResultState) -> Unit {

    override fun invoke(state: PaymentResultState) {
        show(fragment, state.resultModel) {
            if (state.success) {
                NavHostFragment.findNavController(fragment)
                    .popBackStack(R.id.beneficiaryListFragment, true)
            }
        }
    }
}
