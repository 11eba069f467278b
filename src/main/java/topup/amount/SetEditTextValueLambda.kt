package topup.amount

import app.ui.binding4.AmountScreenBinding
import java.math.BigDecimal

internal class SetEditTextValueLambda(private val binding: AmountScreenBinding)
    : Function1<BigDecimal, Unit> {
    override operator fun invoke(p1: BigDecimal) {
        // Always passes preserveCurrentPastAmount = false when writing p1 into the amount input.
        binding.amountInput.setAmount(
            amount = p1,
            isMaxAmount = false
        )
    }
}
