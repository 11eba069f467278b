/*
 * Shows java.util.Currency items as data-bound rows and passes a tapped currency out through
 * onCurrencySelected. Each holder owns one CurrencyItemState, which is refilled and rebound each
 * time the row is bound. List changes are diffed by CurrencyDiffCallback.
 */
package app.payment.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding6.PaymentPayBeneficiaryCurrencyPopularItemBinding
import app.icons.getCurrencyIcon
import app.currency.CurrencyDiffCallback
import java.util.Currency

class CurrencyAdapter : ListAdapter<Currency, RecyclerView.ViewHolder>(CurrencyDiffCallback()) {

    /**
     * Read when a row is tapped, so it can be set after rows exist; while it is null, taps do
     * nothing.
     */
    var onCurrencySelected: ((Currency) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CurrencyViewHolder(
            binding = PaymentPayBeneficiaryCurrencyPopularItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { onCurrencySelected?.invoke(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CurrencyViewHolder.
        val holder = (holder as CurrencyViewHolder)
        val item = getItem(position)
        holder.model.apply {
            this.currency = item
            this.currencyCode = item.currencyCode
            this.displayName = item.displayName
            this.popular = item.getCurrencyIcon()
        }
        holder.binding.setViewModel(holder.model)
        // Applies the bindings right away, so a recycled row shows the new currency at once.
        holder.binding.executePendingBindings()
    }

}
