/*
 * Handles edits to the sending amount field. It records the new value in the view model and marks
 * the sending side as the quote source when the value differs from the send quote, then resizes
 * the field's text.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment
import java.math.BigDecimal

internal class SendingAmountChanged(
    private val fragment: ExchangeFragment,
    private val binding: ExchangeScreenBinding
) : (BigDecimal?) -> Unit {
    override fun invoke(value: BigDecimal?) {
        val viewModel = fragment.viewModel
        val newAmount = value ?: BigDecimal.ZERO
        val inputAmount = viewModel.sendQuoteAmount.value?.value
        // Unlike the receiving side, a missing send quote always sets SENDING. For example, a null
        // quote with an input of 0 still makes sending the source.
        if (inputAmount == null || newAmount.compareTo(inputAmount) != 0) {
            viewModel.quoteSource.value = WelveTixSourceType.SENDING
        }
        viewModel.sendAmountInput.value = newAmount
        fragment.applyAmountTextSize(binding.fromAmountInput)
    }
}
