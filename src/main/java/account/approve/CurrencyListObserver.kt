package account.approve

import tech.prirelix.global.feature.account.add.AccountAddNewFragment
import java.util.Currency

class CurrencyListObserver(
    private val fragment: AccountAddNewFragment
) : (List<Currency>?) -> Unit {
    /**
     * A null list is passed on unchanged and clears the list.
     */
    override fun invoke(value: List<Currency>?) {
        fragment.adapter.submitList(value)
    }
}
