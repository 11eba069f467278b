/*
 * Shows currencies as cards and reports taps through onCurrencySelected. Each holder gets a lambda
 * that reads the callback only at tap time, so the callback can be set or replaced after holders
 * exist. onBindViewHolder refills the holder's reusable item model and hands it to the binding.
 */
package currencyPicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import app.currency.CurrencyDiffCallback
import app.icons.getCurrencyIcon
import java.util.Currency

class CurrencyAdapter :
    ListAdapter<Currency, RecyclerView.ViewHolder>(CurrencyDiffCallback()) {
    var onCurrencySelected: ((Currency) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyViewHolder(binding) { currency -> onCurrencySelected?.invoke(currency) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currency = getItem(position)
        (holder as CurrencyViewHolder).itemModel.apply {
            this.currency = currency
            currencyCode = currency.currencyCode
            displayName = currency.displayName
            popularFlag = currency.getCurrencyIcon()
        }.also {
            holder.binding.setItem(it)
        }.also {
            // Applies the bindings at once so a recycled card does not briefly show the previous
            // currency.
            holder.binding.executePendingBindings()
        }
    }
}
