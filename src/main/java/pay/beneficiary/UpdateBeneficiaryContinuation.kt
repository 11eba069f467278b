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
