package splitbill.incoming

class RefreshRequestsCoroutine(private val viewModel: IncomingRequestsViewModel) {
    /**
     * Suspends on the repository refresh and sets no LiveData on the view model.
     */
    suspend operator fun invoke() {
        viewModel.repository.refreshSplitBills()
    }
}
