/*
 * Moves input focus to the amount field for the given quote side and opens the soft keyboard on
 * it. A null source, or any other side, leaves focus and keyboard unchanged.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

internal class FocusSourceField(private val binding: ExchangeScreenBinding) :
    (WelveTixSourceType?) -> Unit {
    override fun invoke(source: WelveTixSourceType?) {
        when (source) {
            WelveTixSourceType.SENDING -> {
                binding.fromAmountInput.requestFocus()
                WindowInsetsUtils.showKeyboard(binding.fromAmountInput)
            }

            WelveTixSourceType.RECEIVING -> {
                binding.toAmountInput.requestFocus()
                WindowInsetsUtils.showKeyboard(binding.toAmountInput)
            }

            else -> {}
        }
    }
}
