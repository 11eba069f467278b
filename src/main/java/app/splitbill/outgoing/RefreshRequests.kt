package app.splitbill.outgoing

/**
 * Only waits for the repository refresh; no view-model state changes here.
 */
suspend fun refreshRequests(viewModel: OutgoingRequestsViewModel) {
    viewModel.repository.refreshSplitBills()
}

/**
 * The pull-to-refresh block of the outgoing list, as the list binding launches it.
 */
class RefreshRequests(private val viewModel: OutgoingRequestsViewModel) : suspend () -> Unit {
    override suspend fun invoke() = refreshRequests(viewModel)
}
