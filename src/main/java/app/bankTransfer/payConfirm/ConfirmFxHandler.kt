package app.bankTransfer.payConfirm

import androidx.lifecycle.viewModelScope
import auth.AuthIdentity
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment

internal class ConfirmFxHandler(private val fragment: PayBeneficiaryConfirmFragment) : (AuthIdentity) -> Unit {

    override fun invoke(event: AuthIdentity) {
        val viewModel = fragment.viewModel
        // The id is read before launching, so the request uses this selection.
        val selectionId = event.identifier
        with(viewModel) {
            // The passcode check's identifier authorises the transfer; the result goes out
            // through confirmEvents as a single event.
            viewModelScope.execute(quoteRepository) {
                SendMoneyRequest(viewModel, selectionId).sendMoney()
            }
        }
    }
}
