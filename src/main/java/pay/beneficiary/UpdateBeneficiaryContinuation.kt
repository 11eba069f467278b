package pay.beneficiary

import app.analytics.screen.PaymentEvent

suspend fun PayBeneficiaryViewModel.updateBeneficiaryContinuation() {
	val beneficiary = beneficiaryIdLiveData.value
	val note = noteText.value
	beneficiaryUseCase.submitPayment(beneficiary!!, description = note)
	// The event and success signal happen only after submitPayment returns. If it throws, neither
	// one fires.
	eventSender.trackEvent(
		PaymentEvent.PayExistingBeneficiary(beneficiaryLiveData.value!!.country.code)
	)
	updateSuccessEvent.value = beneficiaryIdLiveData.value
}

/** The job the pay form's submit starts: saves the note of the beneficiary being paid. */
class UpdateBeneficiaryContinuation(
	private val viewModel: PayBeneficiaryViewModel
) : suspend () -> Unit {
	override suspend fun invoke() = viewModel.updateBeneficiaryContinuation()
}
