/*
 * Sets the view model's loading flag to true, and it must run on the main thread.
 */
package splitbill.incoming

class ShowLoadingAction(private val viewModel: IncomingRequestsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = true
    }
}
