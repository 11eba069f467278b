package torsario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.result.AccountResult
import java.util.Currency

/**
 * Hands a result a picker left in the saved state to [handler] once, then clears it; the null that
 * leaves is ignored. [kind] says what the result is: 0 a currency, 1 an account.
 */
class ResultObserver(
    private val handler: Function1<*, Unit>,
    private val result: MutableLiveData<Any>,
    private val kind: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (value == null) return
        when (kind) {
            0 -> (handler as (Currency) -> Unit)(value as Currency)
            1 -> (handler as (AccountResult) -> Unit)(value as AccountResult)
            else -> throw AssertionError(kind)
        }
        result.value = null
    }
}
