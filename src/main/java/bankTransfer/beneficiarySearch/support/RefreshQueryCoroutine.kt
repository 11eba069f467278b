/*
 * Suspends while passing the view model's current queryText value to repository.updatePaymentNote.
 */
package bankTransfer.beneficiarySearch.support

class RefreshQueryCoroutine(val viewModel: BeneficiaryListSearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val query = viewModel.queryText.value
        viewModel.repository.updatePaymentNote(query)
    }
}
