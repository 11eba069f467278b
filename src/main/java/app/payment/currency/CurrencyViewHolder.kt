/*
 * Holds one row's binding and a single CurrencyItemState built once with the tap callback; the
 * adapter refills and rebinds it for each item.
 */
package app.payment.currency

import androidx.recyclerview.widget.RecyclerView
import app.binding6.PaymentPayBeneficiaryCurrencyPopularItemBinding
import java.util.Currency

class CurrencyViewHolder(
    val binding: PaymentPayBeneficiaryCurrencyPopularItemBinding,
    onSelect: (Currency) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val model = CurrencyItemState(onSelect)
}
