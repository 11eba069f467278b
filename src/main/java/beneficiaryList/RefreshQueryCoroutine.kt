/*
 * Calls the view model repository's updatePaymentNote with null.
 */
package beneficiaryList

class RefreshQueryCoroutine(val viewModel: BeneficiaryListViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.repository.updatePaymentNote(null)
    }
}
