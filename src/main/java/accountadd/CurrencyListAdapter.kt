/*
 * Lists the currencies a new account can be opened in. Each row shows the currency's icon and its
 * name in the device's default locale. Tapping a row writes that currency into the view model's
 * selectedCurrency. Rows are matched by currency code, so a newly submitted list keeps the rows
 * whose code stays and rebinds only those whose Currency differs.
 */
package accountadd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import account.approve.AccountAddNewViewModel
import app.icons.getCurrencyIcon
import app.ui.binding7.AbstractCurrencyItemBinding
import java.util.Currency
import java.util.Locale
import tech.prirelix.global.R

/**
 * The currencies a new account can be opened in. A tap selects the currency on the view model.
 */
class CurrencyListAdapter(
    private val viewModel: AccountAddNewViewModel,
) : ListAdapter<Currency, CurrencyListAdapter.CurrencyViewHolder>(CurrencyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CurrencyViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.account_add_item, parent, false)
    )

    /**
     * The click listener is set again on every bind and captures this position's currency, so a
     * recycled row always selects the currency it now shows.
     */
    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currency = getItem(position)
        holder.binding.symbolView.setImageResource(currency.getCurrencyIcon())
        holder.binding.nameView.text = currency.getDisplayName(Locale.getDefault())
        holder.binding.root.setOnClickListener { viewModel.selectedCurrency.value = currency }
        // Applies the binding at once, so the row is drawn with these values in this frame rather
        // than after the next rebind pass.
        holder.binding.executePendingBindings()
    }

    class CurrencyViewHolder(val binding: AbstractCurrencyItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CurrencyDiffCallback : DiffUtil.ItemCallback<Currency>() {
        /**
         * The same code in the old and the new list, for example "EUR" in both, means the same
         * row, which is moved or kept in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Currency, newItem: Currency) = oldItem.currencyCode == newItem.currencyCode

        override fun areContentsTheSame(oldItem: Currency, newItem: Currency) = oldItem == newItem
    }
}
