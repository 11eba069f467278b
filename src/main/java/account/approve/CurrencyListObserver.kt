package account.approve

import tech.prirelix.global.feature.account.add.AccountAddNewFragment
import java.util.Currency

class CurrencyListObserver(
    private val fragment: AccountAddNewFragment
) : (List<Currency>?) -> Unit {
    /**
     * Throws ClassCastException unless the adapter is a CardStyle; a null list is passed on
     * unchanged.
     */
    override fun invoke(value: List<Currency>?) {
        (fragment.adapter.value as CardStyle).submitList(value)
    }
}
