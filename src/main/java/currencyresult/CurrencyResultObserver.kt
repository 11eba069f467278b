package currencyresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import fx.AccountCurrency

/**
 * Hands the currency picked in the account-currency picker to [handler] once: the result is
 * cleared from [result] after the handler runs, and the null that leaves is ignored.
 */
class CurrencyResultObserver(
    private val handler: (AccountCurrency) -> Unit,
    private val result: MutableLiveData<Any>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        handler(value as AccountCurrency)
        result.value = null
    }
}
