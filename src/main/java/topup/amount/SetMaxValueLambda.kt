package topup.amount

import java.math.BigDecimal
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class SetMaxValueLambda(private val fragment: AmountFragment)
    : Function1<BigDecimal, Unit> {
    override operator fun invoke(maxValue: BigDecimal) {
        // Caps the amount input at maxValue; the fragment's binding must already exist.
        fragment.binding.amountInput.maxValue = maxValue
    }
}
