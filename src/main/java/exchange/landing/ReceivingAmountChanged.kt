/*
 * Handles edits to the receiving amount field. It stores the new value in the view model and marks
 * the receiving side as the quote source when the value differs from the current receive quote. It
 * then resizes the field's text.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment
import java.math.BigDecimal

internal class ReceivingAmountChanged(
    private val fragment: ExchangeFragment,
    private val binding: ExchangeScreenBinding
) : (BigDecimal?) -> Unit {
    override fun invoke(value: BigDecimal?) {
        val viewModel = fragment.viewModel
        val newAmount = value ?: BigDecimal.ZERO
        val safeReceiveAmount = viewModel.receiveQuoteAmount.value?.value ?: BigDecimal.ZERO
        // compareTo ignores scale, so an input of 5.0 against a quote of 5.00 counts as unchanged
        // and the source stays as it was. A null input and a missing quote both become zero.
        if (newAmount.compareTo(safeReceiveAmount) != 0) {
            viewModel.quoteSource.value = WelveTixSourceType.RECEIVING
        }
        viewModel.receiveAmountInput.value = newAmount
        fragment.applyAmountTextSize(binding.toAmountInput)
    }
}
