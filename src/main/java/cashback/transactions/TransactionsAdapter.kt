/*
 * Shows a list of TransactionListItem rows in a RecyclerView, diffs each submitted list with the
 * callback below, and maps each item kind to its own view type and holder. onCreateViewHolder
 * inflates one layout per type. onBindViewHolder fills the holder's view state from the
 * transaction at that position and pushes it through data binding. Transaction rows pass clicks to
 * the constructor's onItemClick with that row's transaction. The type constants tie
 * getItemViewType, onCreateViewHolder and the header ids together, so they must stay distinct.
 */
package cashback.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.icons.getCategoryColor
import app.icons.getCategoryIcon
import app.icons.getCategoryLabel
import androidx.core.graphics.ColorUtils
import app.ui.resources.ResourceDrawables
import app.ui.util.ThemeUtils
import format.AmountFormatter
import tech.prirelix.global.R
import app.databinding.ItemCashbackRefundInfoBinding
import app.databinding.ItemCashbackTransactionInfoBinding
import app.databinding.ItemTransactionHeaderBinding
import cashback.model.CashbackTransaction
import cashback.status.CashbackStatus

/**
 * formatter is handed to the view state of each transaction holder, and context is used for the
 * cashback row's strings, colours and icons.
 */
class TransactionsAdapter(
        private val context: Context,
        private val formatter: AmountFormatter,
        private val onItemClick: (CashbackTransaction) -> Unit
) : ListAdapter<TransactionListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TransactionListItem>() {
            /**
             * Transaction rows match by transactionRefNo and headers match by date. Loading and
             * empty rows, and any pair of different kinds, never match, so such rows are replaced
             * rather than moved or updated in place.
             */
            override fun areItemsTheSame(
                    oldItem: TransactionListItem,
                    newItem: TransactionListItem
            ): Boolean {
                return when {
                    oldItem is TransactionListItem.CashbackTransactionItem && newItem is TransactionListItem.CashbackTransactionItem ->
                        oldItem.transaction.transactionRefNo == newItem.transaction.transactionRefNo
                    oldItem is TransactionListItem.CashbackRefundTransactionItem && newItem is TransactionListItem.CashbackRefundTransactionItem ->
                        oldItem.transaction.transactionRefNo == newItem.transaction.transactionRefNo
                    oldItem is TransactionListItem.DateHeader && newItem is TransactionListItem.DateHeader ->
                        oldItem.date == newItem.date
                    else -> false
                }
            }

            /**
             * This runs only for pairs that areItemsTheSame accepted. A transaction row counts as
             * unchanged when its CashbackTransaction equals the new one; otherwise it is rebound.
             */
            override fun areContentsTheSame(
                    oldItem: TransactionListItem,
                    newItem: TransactionListItem
            ): Boolean {
                return when {
                    oldItem is TransactionListItem.CashbackTransactionItem && newItem is TransactionListItem.CashbackTransactionItem ->
                        oldItem.transaction == newItem.transaction
                    oldItem is TransactionListItem.CashbackRefundTransactionItem && newItem is TransactionListItem.CashbackRefundTransactionItem ->
                        oldItem.transaction == newItem.transaction
                    oldItem is TransactionListItem.DateHeader && newItem is TransactionListItem.DateHeader ->
                        oldItem.date == newItem.date
                    else -> false
                }
            }
        }
) {
    init {
        // Ids are not declared stable, so RecyclerView does not match rows by getItemId, and list
        // updates rely on the diff callback instead.
        setHasStableIds(false)
    }

    private fun onItemClicked(transaction: CashbackTransaction) {
        onItemClick(transaction)
    }

    // Returns the wrapped transaction for either transaction row kind, and null for headers,
    // loading rows and empty rows.
    fun getTransaction(position: Int): CashbackTransaction? {
        val item = getItem(position)
        return when (item) {
            is TransactionListItem.CashbackTransactionItem -> item.transaction
            is TransactionListItem.CashbackRefundTransactionItem -> item.transaction
            else -> null
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        if (item is TransactionListItem.DateHeader) {
            // TYPE_HEADER 3004 shifted left by 32 fills the high half of the id. Masking the
            // date's hash with 0xFFFFFFFF keeps it in the low half, so a negative hash cannot set
            // the high bits.
            return (TYPE_HEADER.toLong() shl 32) or (item.date.hashCode().toLong() and 0xFFFFFFFFL)
        }
        val transaction = getTransaction(position)
        // Id is the ref number's hashCode widened to Long; headers take an id from their date
        // outside the Int range; loading and empty rows share -1.
        return transaction?.transactionRefNo?.hashCode()?.toLong() ?: -1L
    }

    // Every sealed subtype maps to its own constant, so the when needs no else branch and
    // onCreateViewHolder always receives a type it handles.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is TransactionListItem.CashbackTransactionItem -> TYPE_CASHBACK_TRANSACTION
            is TransactionListItem.CashbackRefundTransactionItem -> TYPE_CASHBACK_REFUND_TRANSACTION
            is TransactionListItem.DateHeader -> TYPE_HEADER
            is TransactionListItem.LoadingItem -> TYPE_LOADING
            is TransactionListItem.EmptyItem -> TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // A header holder is only created for DateHeader items, so the safe cast matches;
                // if it ever failed, the title would be set to null.
                val item = getItem(position)
                val date = (item as? TransactionListItem.DateHeader)?.date
                holder.binding.titleText.text = date
                holder.binding.executePendingBindings()
            }
            is ZalleRenViewHolder -> {
                // The assertion relies on the view type: this holder is created only for
                // CashbackTransactionItem rows, and getTransaction never returns null for those.
                val transaction = getTransaction(position)!!
                val viewState = holder.viewState
                // Monthly adjustment rows, pending or completed, show a fixed refund-adjustment
                // label instead of the merchant's name.
                viewState.subtitle = when (transaction.status) {
                    CashbackStatus.MONTHLY_ADJUSTMENT_PENDING,
                    CashbackStatus.MONTHLY_ADJUSTMENT_COMPLETED ->
                        viewState.context.getString(R.string.cashback_label_refundAdjustment)
                    else ->
                        transaction.merchant.name
                }
                viewState.status = viewState.context.getString(
                        transaction.merchant.category.getCategoryLabel())
                viewState.iconUri = transaction.merchant.img
                // statusTextRes is filled from getCategoryIcon for the merchant's category.
                viewState.statusTextRes = transaction.merchant.category.getCategoryIcon()
                // Resolves the category's colour attribute against the context's theme, so the
                // result follows the current theme.
                viewState.titleColor =
                        ThemeUtils.getThemeColor(viewState.context, transaction.merchant.category.getCategoryColor())
                // The amount colour is the title colour with alpha set to 40 out of 255, about 16%
                // opacity; for example, 0xFF2E7D32 becomes 0x282E7D32. The assertion holds because
                // titleColor was set just above.
                viewState.amountColor = ColorUtils.setAlphaComponent(viewState.titleColor!!, 40)
                // PENDING and MONTHLY_ADJUSTMENT_PENDING share the pending icon and CANCELLED gets
                // the cancel icon. REDEEMED and every other status use the same redeemed icon.
                @DrawableRes val iconRes = when (transaction.status) {
                    CashbackStatus.PENDING,
                    CashbackStatus.MONTHLY_ADJUSTMENT_PENDING -> R.drawable.keep_ic_pending_cashback_on_b
                    CashbackStatus.CANCELLED -> R.drawable.keep_ic_transaction_sub_cancel
                    CashbackStatus.REDEEMED -> R.drawable.keep_ic_redeemed_cashback_p
                    else -> R.drawable.keep_ic_redeemed_cashback_p
                }
                viewState.icon = ResourceDrawables.getDrawable(viewState.context, iconRes)
                // title holds the formatted cashback amount, built from the amount's value and
                // currency.
                viewState.title =
                        viewState.formatter.formatCurrency(transaction.cashbackAmount.value, transaction.cashbackAmount.currency)
                // The listener is replaced on every bind, so the lambda captures this position's
                // transaction and a recycled holder never reports the previous row.
                holder.binding.infoLayout.setOnClickListener { holder.onItemClick(transaction) }
                // Reassigning the same view state object marks the binding dirty.
                // executePendingBindings then applies the new values at once rather than on the
                // next frame, so a recycled row does not briefly show old data.
                holder.binding.viewModel = holder.viewState
                holder.binding.executePendingBindings()
            }
            is RefundInfoViewHolder -> {
                val transaction = getTransaction(position)!!
                val viewState = holder.viewState
                // Refund rows show only the formatted amount, and their click listener is rebound
                // on each bind for the same reason as the cashback row's.
                viewState.amountText = viewState.formatter.formatCurrency(transaction.cashbackAmount.value, transaction.cashbackAmount.currency)
                holder.binding.rootLayout.setOnClickListener { holder.onItemClick(transaction) }
                holder.binding.viewModel = holder.viewState
                holder.binding.executePendingBindings()
            }
            is LoadingViewHolder -> {
                // nothing to bind
            }
            is EmptyViewHolder -> {
                // nothing to bind
            }
        }
    }

    // Each layout is inflated with the parent for its layout params but with attachToRoot false,
    // because RecyclerView attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type outside the five constants throws IllegalStateException.
        return when (viewType) {
            TYPE_CASHBACK_TRANSACTION -> {
                val binding = ItemCashbackTransactionInfoBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                // Transaction holders receive a reference to onItemClicked, which forwards to the
                // constructor callback.
                ZalleRenViewHolder(context, binding, ::onItemClicked, formatter)
            }
            TYPE_CASHBACK_REFUND_TRANSACTION -> {
                val binding = ItemCashbackRefundInfoBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                RefundInfoViewHolder(binding, ::onItemClicked, formatter)
            }
            TYPE_HEADER -> {
                val binding = ItemTransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading_vertical, parent, false)
                LoadingViewHolder(view)
            }
            TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_transactions_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> throw IllegalStateException("Item type not supported")
        }
    }

    // Keeps one CashbackViewState for the holder's lifetime, and onBindViewHolder overwrites its
    // fields on every bind instead of creating a new one.
    class ZalleRenViewHolder(
            context: Context,
            val binding: ItemCashbackTransactionInfoBinding,
            val onItemClick: (CashbackTransaction) -> Unit,
            formatter: AmountFormatter
    ) : RecyclerView.ViewHolder(binding.root) {
        val viewState = CashbackViewState(context, formatter)
    }

    // Follows the same pattern as the cashback holder, with a RefundViewState that needs only the
    // formatter.
    class RefundInfoViewHolder(
            val binding: ItemCashbackRefundInfoBinding,
            val onItemClick: (CashbackTransaction) -> Unit,
            formatter: AmountFormatter
    ) : RecyclerView.ViewHolder(binding.root) {
        val viewState = RefundViewState(formatter)
    }

    class HeaderViewHolder(val binding: ItemTransactionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    // Loading and empty holders wrap static layouts and bind nothing.
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // These values are only compared with each other, and TYPE_HEADER also forms the high half of
    // header ids. Any new row kind needs its own distinct value here and a branch in each when
    // above.
    companion object {
        private const val TYPE_CASHBACK_TRANSACTION = 3001
        private const val TYPE_LOADING = 3002
        private const val TYPE_EMPTY = 3003
        private const val TYPE_HEADER = 3004
        private const val TYPE_CASHBACK_REFUND_TRANSACTION = 3005
    }
}
