/*
 * When invoked with an account id, navigates from the accounts fragment to that account's details.
 * The argument must be a String, or the cast throws.
 */
package account.list

import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.account.list.AccountsFragment

class AccountDetailsNavigator(private val fragment: AccountsFragment) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(accountId: Any?) {
        fragment.navigateSafely(ToAccountDetailsAction(accountId as String))
    }
}
