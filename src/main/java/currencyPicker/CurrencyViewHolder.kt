/*
 * Pairs a card binding with one item model that lives as long as the holder and is reused for
 * every currency bound into it.
 */
package currencyPicker

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import java.util.Currency

internal class CurrencyViewHolder(
    val binding: ItemCardBinding,
    onSelected: (Currency) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val itemModel: CurrencyItemModel = CurrencyItemModel(onSelected)
}
