package accountdetails.ui

import app.card.Card
import detailsadapter.AccountDetailsAdapter
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Accounts list observer
class AccountsListObserver(
    private val fragment: AccountDetailsFragment
) : (List<Any>) -> Unit {
    /**
     * The list holds the account's cards; the cast throws for any other item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<Any>) {
        fragment.adapter.submitList(list as List<Card>)
    }
}
