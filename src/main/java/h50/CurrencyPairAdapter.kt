/*
 * RecyclerView list adapter for currency pairs. Each row binding is inflated with the exchange
 * view model as its listener. On bind, the pair's codes and symbols are copied into the holder's
 * reused row state, and both the model and the row state go to the data binding.
 * CurrencyPairDiffCallback compares the lists that are submitted.
 */
package h50

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ExchangeBaseBinding
import exchange.landing.ExchangeViewModel
import app.icons.getCurrencySymbol
import java.util.Currency

/**
 * Shows currency pairs.
 */
internal class CurrencyPairAdapter(
    private val listener: ExchangeViewModel
) : ListAdapter<Pair<Currency, Currency>, CurrencyPairViewHolder>(CurrencyPairDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CurrencyPairViewHolder(
        ExchangeBaseBinding.inflate(
            LayoutInflater.from(parent.context)
        ),
        listener
    )

    override fun onBindViewHolder(holder: CurrencyPairViewHolder, position: Int) = holder.rowState.run {
        val pair = getItem(position)
        sendCode = pair.first.currencyCode
        sendSymbol = pair.first.getCurrencySymbol()
        receiveCode = pair.second.currencyCode
        receiveSymbol = pair.second.getCurrencySymbol()
        currencyPair = pair

        holder.binding.setExchangeModel(holder.listener)
        holder.binding.setRateState(this)
        // Applies the bindings immediately so the row shows the new pair before layout, rather
        // than on a later frame.
        holder.binding.executePendingBindings()
    }
}
