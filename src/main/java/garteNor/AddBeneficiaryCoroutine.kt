/*
 * Builds an add-beneficiary request from the view model's currency, country, account type,
 * selected keys and payment type, creates it through the payment repository, tracks a
 * new-beneficiary payment event and publishes the returned id through beneficiaryIdEvent.
 */
package garteNor

import app.analytics.screen.PaymentEvent
import beneficiary.AddBeneficiaryRequest

internal class AddBeneficiaryCoroutine(private val viewModel: GarteNorViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val country = viewModel.countryState.value
        val repository = viewModel.transferRepository
        // Every state read with !! must already hold a value, or the call throws before anything
        // is sent.
        val request = AddBeneficiaryRequest(
            viewModel.currencyState.value!!,
            country!!,
            viewModel.accountTypeState.value!!,
            viewModel.selectedKeys,
            viewModel.paymentTypeState.value!!
        )
        val beneficiaryId = repository.createPaymentRequest(request)
        viewModel.analytics.trackEvent(
            PaymentEvent.PayNewBeneficiary(country!!.code)
        )
        viewModel.beneficiaryIdEvent.value = beneficiaryId
    }
}
