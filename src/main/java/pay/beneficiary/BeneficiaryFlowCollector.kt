/*
 * Publishes each beneficiary from the detail flow to the view model, then switches the load state
 * to content.
 */
package pay.beneficiary

import beneficiary.Beneficiary
import kotlinx.coroutines.flow.FlowCollector
import state.ContentState

internal class BeneficiaryFlowCollector(
  private val viewModel: PayBeneficiaryViewModel
) : FlowCollector<Beneficiary> {
  override suspend fun emit(value: Beneficiary) {
    viewModel.beneficiaryLiveData.value = value
    viewModel.loadState.value = ContentState.CONTENT
  }
}
