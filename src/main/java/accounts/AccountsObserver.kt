package accounts

import tech.prirelix.global.feature.account.picker.AccountsFragment
import models.Account

/** Shows each loaded list of accounts in the picker. */
class AccountsObserver(private val fragment: AccountsFragment) : (List<Account>) -> Unit {
    override fun invoke(accounts: List<Account>) {
        fragment.adapter.submitList(accounts)
    }
}
