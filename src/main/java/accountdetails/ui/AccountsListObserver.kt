package accountdetails.ui

import accountdetails.adapter.AccountsAdapter
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Accounts list observer
class AccountsListObserver(
    private val fragment: AccountDetailsFragment
) : (List<Any>) -> Unit {
    /**
     * The cast throws if the fragment's adapter value is not an AccountsAdapter.
     */
    override fun invoke(list: List<Any>) {
        (fragment.adapter.value as AccountsAdapter).submitList(list)
    }
}
