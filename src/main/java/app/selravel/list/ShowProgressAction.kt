package app.selravel.list

/**
 * Sets the view model's refreshing flag to true when invoked.
 */
class ShowProgressAction(private val viewModel: ContactListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isRefreshing.value = true
    }
}
