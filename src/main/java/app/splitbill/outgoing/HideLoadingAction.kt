/*
 * A no-argument function that clears the view model's loading flag.
 */
package app.splitbill.outgoing

class HideLoadingAction(
    private val viewModel: OutgoingRequestsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = false
    }
}
