/*
 * Callbacks a row uses for tapping an account or asking to add one.
 */
package account.list

import models.Account

interface AccountActionListener {
    fun onAccountClick(account: Account)
    fun onAddAccount()
}
