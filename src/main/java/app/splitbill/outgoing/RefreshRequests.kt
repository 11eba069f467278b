package app.splitbill.outgoing

/**
 * Only waits for the repository refresh; no view-model state changes here.
 */
suspend fun refreshRequests(viewModel: OutgoingRequestsViewModel) {
    viewModel.repository.refreshSplitBills()
}
