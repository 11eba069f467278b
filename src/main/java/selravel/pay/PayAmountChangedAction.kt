/*
 * Writes a changed amount into the amount field and scrolls the fragment's picker to its whole
 * part, so 12.75 scrolls to 12; null counts as zero.
 */
package selravel.pay

import app.ui.binding8.AmountInputBinding
import java.math.BigDecimal
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

class PayAmountChangedAction(
    private val binding: AmountInputBinding,
    private val fragment: PayContactFragment
) : (BigDecimal?) -> Unit {
    override fun invoke(value: BigDecimal?) {
        val amount = value ?: BigDecimal.ZERO
        binding.amountEt.setAmount(amount, false)
        fragment.pickerLayoutManager.scrollToPosition(amount.toInt())
    }
}
