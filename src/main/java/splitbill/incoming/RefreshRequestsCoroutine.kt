/*
 * Refreshes split bills through the view model's repository and suspends until the call returns.
 */
package splitbill.incoming

class RefreshRequestsCoroutine(private val viewModel: IncomingRequestsViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repository.refreshSplitBills()
    }
}
