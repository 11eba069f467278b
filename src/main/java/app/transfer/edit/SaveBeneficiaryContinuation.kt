/*
 * A suspend step submits the beneficiary id, recipient name and account through the view model's
 * repository, then fires navigation.
 */
package app.transfer.edit

internal class SaveBeneficiaryContinuation(
    private val viewModel: EditBeneficiaryViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.apply {
            // beneficiaryIdState must hold a value here, because the !! throws
            // NullPointerException otherwise.
            repository.submitPayment(
                beneficiaryIdState.value!!,
                recipientName.value,
                recipientAccount.value
            )
            // Navigation fires only after submitPayment returns, so a failing submit leaves the
            // user on the screen.
            navigation.value = Unit
        }
    }
}
