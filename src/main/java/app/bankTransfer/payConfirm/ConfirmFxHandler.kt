package app.bankTransfer.payConfirm

import androidx.lifecycle.viewModelScope
import selection.FxSelection
import tech.prirelix.global.feature.bankTransfer.pay.confirm.PayBeneficiaryConfirmFragment

internal class ConfirmFxHandler(private val fragment: PayBeneficiaryConfirmFragment) : (FxSelection) -> Unit {

    override fun invoke(event: FxSelection) {
        // This cast throws ClassCastException if the fragment holds a different view model type.
        val viewModel = fragment.viewModel as BeneficiaryConfirmViewModel
        // The id is read before launching, so the request uses this selection.
        val selectionId = event.id
        viewModel.launchRequest(viewModel.viewModelScope, viewModel.quoteRepository) {
            // The result goes out through confirmEvents as a single event.
            viewModel.confirmEvents.value = viewModel.paymentRepository.confirm(selectionId)
        }
    }
}
