/*
 * Pushes each emitted list of UiState items into the fragment's HomeCardAdapter, the adapter bound
 * to the lower pager.
 */
package app.home

import app.state.UiState

internal class AccountListObserver(
    private val fragment: HomeFragment
) : (List<UiState>) -> Unit {
    override fun invoke(data: List<UiState>) {
        fragment
            .getAccountListAdapter()
            .submitList(data)
    }
}
