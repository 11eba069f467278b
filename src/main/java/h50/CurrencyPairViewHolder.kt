/*
 * Row holder that keeps the inflated binding, the exchange view model and one CurrencyPairRowState
 * that is overwritten on every bind.
 */
package h50

import androidx.recyclerview.widget.RecyclerView
import app.binding.ExchangeBaseBinding
import exchange.landing.ExchangeViewModel

/**
 * Keeps track of currency pair views.
 */
internal class CurrencyPairViewHolder(
    val binding: ExchangeBaseBinding,
    val listener: ExchangeViewModel
) : RecyclerView.ViewHolder(binding.root) {
    val rowState = CurrencyPairRowState()
}
