package observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.transfer.QuoteViewModel
import fx.PaymentQuote
import fx.QuoteStatus
import tech.prirelix.global.domain.entity.money.Amount

/** Observer dispatcher of the transfer quote screen: [type] selects which body handles the value sent to [target]. */
class PhotoObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // A new quote fills both amount fields and decides whether the transfer can go on.
            8 -> (target as QuoteViewModel).apply {
                val quote = value as PaymentQuote? ?: return
                sendingPlaceholder.value = Amount(quote.sourceAmount, quote.sourceCurrency)
                receivingPlaceholder.value = Amount(quote.targetAmount, quote.targetCurrency)
                insufficientFunds.value = quote.status == QuoteStatus.InsufficientBalance
                canContinue.value = quote.status == QuoteStatus.Successful
            }
            // The eligibility follows the flag it is fed from.
            9 -> @Suppress("UNCHECKED_CAST") (target as MediatorLiveData<Boolean>).setValue(value as Boolean?)
            else -> throw AssertionError(type)
        }
    }
}
