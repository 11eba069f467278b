package topup.amount

import java.math.BigDecimal
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class SetDecimalLambda(private val fragment: AmountFragment)
    : Function1<BigDecimal?, Unit> {
    override operator fun invoke(amount: BigDecimal?) {
        // Writes the amount into the view model's amount LiveData; main thread only.
        fragment.viewModel.amount.value = amount
    }
}
