package fenberen.request.manage

/** The manage-request sheet's decline click: settles the request, then the sheet closes. */
class DeclineClickedContinuation(val viewModel: ManageRequestViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.declineClicked()
    }
}
