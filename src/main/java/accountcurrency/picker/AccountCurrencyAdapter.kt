/*
 * Maps each AccountCurrency to one list row by filling an ItemUiState and pushing it into an
 * ItemRowBinding. onCreateViewHolder inflates the binding and gives it a fresh state object, and
 * onBindViewHolder overwrites that state from the item's resolved currency and optional account
 * balance. ItemDiffCallback lets ListAdapter work out list changes: two rows are the same row when
 * account id and currency code agree, and their contents match when the whole objects are equal.
 */
package accountcurrency.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.icons.getCurrencyIcon
import format.AmountFormatter
import fx.AccountCurrency
import tech.prirelix.global.domain.entity.money.Amount
import util.ObjectUtils

class AccountCurrencyAdapter(
    private val viewModel: AccountCurrencyPickerViewModel,
    private val amountFormatter: AmountFormatter
) : ListAdapter<AccountCurrency, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        val itemViewHolder = viewHolder as ItemViewHolder
        val item = getItem(position)
        itemViewHolder.state.apply {
            this.item = item
            currencyCode = item.resolveCurrency().currencyCode
            flagResource = item.resolveCurrency().getCurrencyIcon()
            displayName = item.resolveCurrency().displayName
            val amount: Amount? = item.account?.balance
            // No balance gives empty amount text; hasAmount is assigned in both branches.
            amountText = if (amount != null) {
                hasAmount = true
                amountFormatter.formatAmountRounded(amount)
            } else {
                hasAmount = false
                ""
            }
        }
        itemViewHolder.binding.setItem(itemViewHolder.state)
        // Applies the new state right away rather than on the next frame, so a recycled row never
        // briefly shows the previous item.
        itemViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemRowBinding.inflate(
            inflater,
            viewGroup, false
        )
        return ItemViewHolder(viewModel, amountFormatter, binding)
    }

    class ItemViewHolder(
        viewModel: AccountCurrencyPickerViewModel,
        amountFormatter: AmountFormatter,
        val binding: ItemRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One state object per holder, reused and overwritten on every bind.
         */
        val state = ItemUiState(viewModel, amountFormatter)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<AccountCurrency>() {

        override fun areItemsTheSame(old: AccountCurrency, new: AccountCurrency): Boolean {
            return ObjectUtils.objectsEqual(old.account?.accountId, new.account?.accountId)
                    && ObjectUtils.objectsEqual(old.currency?.currencyCode, new.currency?.currencyCode)
        }

        override fun areContentsTheSame(old: AccountCurrency, new: AccountCurrency): Boolean {
            return ObjectUtils.objectsEqual(old, new)
        }

    }
}
