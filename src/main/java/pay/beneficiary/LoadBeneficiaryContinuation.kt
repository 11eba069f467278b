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
