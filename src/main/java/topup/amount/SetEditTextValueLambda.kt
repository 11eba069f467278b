package topup.amount

import app.ui.binding4.AmountScreenBinding
import java.math.BigDecimal

internal class SetEditTextValueLambda(private val binding: AmountScreenBinding)
    : Function1<BigDecimal, Unit> {
    override operator fun invoke(amount: BigDecimal) {
        // Always passes preserveCurrentPastAmount = false when writing the amount into the input.
        binding.amountInput.setAmount(
            amount = amount,
            isMaxAmount = false
        )
    }
}
