/*
 * Stores each amount, null included, in enteredAmount; the cast throws if the fragment's viewModel
 * is not a PayContactViewModel.
 */
package selravel.pay

import java.math.BigDecimal
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

class PayBalanceUpdateAction(
    private val fragment: PayContactFragment
) : (BigDecimal?) -> Unit {
    override fun invoke(amount: BigDecimal?) {
        (fragment.viewModel as PayContactViewModel).enteredAmount.value = amount
    }
}
