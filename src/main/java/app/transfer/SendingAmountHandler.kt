/*
 * Callback storing each edited sending amount, null as zero, after marking sending as the quote
 * source.
 */
package app.transfer

import java.math.BigDecimal

import tech.prirelix.global.domain.type.fx.WelveTixSourceType

class SendingAmountHandler(private val receiver: QuoteViewModel) : (BigDecimal?) -> Unit {

    override fun invoke(value: BigDecimal?) {
        val amount = value ?: BigDecimal.ZERO
        val placeholder = receiver.sendingPlaceholder.value?.value

        // A missing placeholder always marks sending; compareTo ignores scale, so 5.0 equals a
        // placeholder of 5.00.
        if (placeholder == null || amount.compareTo(placeholder) != 0) {
            receiver.quoteSourceType.value = WelveTixSourceType.SENDING
        }

        receiver.sendingValue.value = amount
    }
}
