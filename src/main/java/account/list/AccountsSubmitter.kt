package account.list

import app.card.AccountCards
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.account.list.AccountsFragment

class AccountsSubmitter(private val fragment: AccountsFragment) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    /**
     * Only List is checked at runtime, not element types.
     */
    override fun invoke(accounts: Any?) {
        fragment.titleAdapter.submitList(accounts as List<AccountCards>)
    }
}
