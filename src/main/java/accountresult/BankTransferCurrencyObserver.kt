package accountresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.result.AccountResult

/**
 * Hands an account picked in the accounts dialog to [handler] once: the result is cleared from
 * [result] after the handler runs, and the null that leaves is ignored.
 */
class BankTransferCurrencyObserver(
    private val handler: (AccountResult) -> Unit,
    private val result: MutableLiveData<Any>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        handler(value as AccountResult)
        result.value = null
    }
}
