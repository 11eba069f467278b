package pay.beneficiary

import state.ContentState

suspend fun PayBeneficiaryViewModel.loadBeneficiaryContinuation(beneficiaryId: String) {
	// LOADING is shown before the request. Errors are passed through catchIn with dispatcher and
	// loadState.
	loadState.value = ContentState.LOADING
	beneficiaryUseCase.getPaymentDetail(beneficiaryId)
		.catchByViewModel(dispatcher, loadState)
		.collect(BeneficiaryFlowCollector(this))
}

/** The job ChangeObserver starts for each new beneficiary id: loads that beneficiary. */
class LoadBeneficiaryContinuation(
	private val viewModel: PayBeneficiaryViewModel,
	private val beneficiaryId: String
) : suspend () -> Unit {
	override suspend fun invoke() = viewModel.loadBeneficiaryContinuation(beneficiaryId)
}
