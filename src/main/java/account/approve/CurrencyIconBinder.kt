/*
 * Shows the given currency's icon in the binding's symbolView, as a (Currency) -> Unit callback.
 */
package account.approve

import app.ui.binding7.AbstractCloseAccountBinding
import app.icons.getCurrencyIcon
import java.util.Currency

class CurrencyIconBinder(
    private val binding: AbstractCloseAccountBinding
) : (Currency) -> Unit {
    override fun invoke(currency: Currency) {
        binding.symbolView.setImageResource(currency.getCurrencyIcon())
    }
}
