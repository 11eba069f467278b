/*
 * A no-argument function that sets the view model's loading flag to true.
 */
package app.splitbill.outgoing

class ShowLoadingAction(
    private val viewModel: OutgoingRequestsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = true
    }
}
