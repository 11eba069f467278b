package app.selravel.list

/**
 * Sets the view model's refreshing flag to false when invoked.
 */
class HideProgressAction(private val viewModel: ContactListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isRefreshing.value = false
    }
}
