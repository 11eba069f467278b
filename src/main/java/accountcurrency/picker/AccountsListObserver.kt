/*
 * Wraps each account in an AccountCurrency with only the account set and submits the result to the
 * fragment's presenter, which the cast requires to be an AccountCurrencyAdapter.
 */
package accountcurrency.picker

import fx.AccountCurrency
import models.Account
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

class AccountsListObserver(
    private val fragment: AccountCurrencyPickerFragment
) : (List<Account>) -> Unit {

    override fun invoke(accounts: List<Account>) {
        val adapter = fragment.presenter as AccountCurrencyAdapter
        val list = accounts.map { accountItem -> AccountCurrency(account = accountItem) }
        adapter.submitList(list)
    }
}
