/*
 * Callback that stores each edited receiving amount, null as zero, and marks receiving as the
 * quote source when it differs from the placeholder.
 */
package app.transfer

import java.math.BigDecimal

import tech.prirelix.global.domain.type.fx.WelveTixSourceType

class ReceivingAmountHandler(private val receiver: QuoteViewModel) :
    (BigDecimal?) -> Unit {

    override fun invoke(value: BigDecimal?) {
        val amount = value ?: BigDecimal.ZERO
        val placeholder = receiver.receivingPlaceholder.value?.value ?: BigDecimal.ZERO

        if (amount.compareTo(placeholder) != 0) {
            receiver.quoteSourceType.value = WelveTixSourceType.RECEIVING
        }

        receiver.receivingValue.value = amount
    }
}
