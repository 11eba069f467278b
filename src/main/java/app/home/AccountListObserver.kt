package app.home

import models.Account

internal class AccountListObserver(
    private val fragment: HomeFragment
) : (List<Account>) -> Unit {
    /**
     * cardList goes to the viewPager HomeCardAdapter. Inserts and removals then trigger
     * refreshTabs.
     */
    override fun invoke(data: List<Account>) {
        fragment
            .getAccountListAdapter()
            .submitList(data)
    }
}
