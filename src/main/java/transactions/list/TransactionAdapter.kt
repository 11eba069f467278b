/*
 * Renders a RecyclerView list of date headers, transaction rows, a loading row and an empty row
 * from ListItem values submitted to ListAdapter. The DiffUtil callback decides which rows moved or
 * changed, and getItemViewType maps each item to a view type. onCreateViewHolder inflates a
 * matching data-binding layout, and onBindViewHolder fills that holder's reusable state object
 * from the Transaction and pushes it into the binding. Amounts go through the injected
 * AmountFormatter, colours come from theme attributes, and a tap on a transaction row calls
 * onItemClick with that row's Transaction.
 */
package transactions.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStatusBinding
import app.databinding.ReviewRejectType
import app.databinding.VerifyInfoBindingBase
import app.icons.getCategoryColor
import app.icons.getCategoryLabel
import app.icons.mainIconRes
import app.icons.subIconRes
import app.icons.transactionDrawable
import app.icons.transactionTypeLabel
import androidx.core.graphics.ColorUtils
import app.ui.resources.ResourceDrawables
import app.ui.util.ThemeUtils
import format.AmountFormatter
import models.Transaction
import txn.code.BalanceType
import tech.prirelix.global.R
import java.math.BigDecimal

// Adapter for displaying transactions in a list
class TransactionAdapter(
    private val context: Context,
    private val formatter: AmountFormatter,
    private val onItemClick: (Transaction) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Identity check for DiffUtil: transactions match by transactionId and headers by dateLabel.
     * Any other pair, including two loading or two empty items, returns false, so those rows are
     * removed and inserted anew rather than kept.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ListItem.TransactionItem && newItem is ListItem.TransactionItem -> {
                oldItem.transaction.transactionId == newItem.transaction.transactionId
            }
            oldItem is ListItem.DateHeader && newItem is ListItem.DateHeader -> {
                oldItem.dateLabel == newItem.dateLabel
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. A transaction row rebinds
     * when its Transaction is not == to the old one, while a header never counts as changed,
     * because its label is also its identity.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ListItem.TransactionItem && newItem is ListItem.TransactionItem -> {
                oldItem.transaction == newItem.transaction
            }
            oldItem is ListItem.DateHeader && newItem is ListItem.DateHeader -> {
                oldItem.dateLabel == newItem.dateLabel
            }
            else -> false
        }
    }
}) {
    // Stable ids stay off; rows are matched by the DiffUtil callback above.
    init {
        setHasStableIds(false)
    }

    // View types for items
    companion object {
        const val TYPE_ITEM_INFO = 3001
        const val TYPE_LOADING_ITEM = 3002
        const val TYPE_EMPTY_ITEM = 3003
        const val TYPE_HEADER_ITEM = 3004
        const val TYPE_INFO_V2 = 3006
    }

    // Returns the Transaction at a position, or null for header, loading and empty rows; the id
    // and bind code rely on this null.
    private fun getTransactionAt(position: Int): Transaction? {
        val item = getItem(position)
        return if (item is ListItem.TransactionItem) {
            item.transaction
        } else {
            null
        }
    }

    // Uses the hash of transactionId widened to Long, or RecyclerView.NO_ID for rows without a
    // transaction.
    override fun getItemId(position: Int): Long {
        val transaction = getTransactionAt(position)
        return transaction?.transactionId?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    // Every TransactionItem falls to the else branch and gets TYPE_INFO_V2, so transaction rows
    // are drawn with the v2 layout and TransactionInfoV2Holder.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.LoadingItem -> TYPE_LOADING_ITEM
            is ListItem.EmptyItem -> TYPE_EMPTY_ITEM
            is ListItem.DateHeader -> TYPE_HEADER_ITEM
            else -> TYPE_INFO_V2
        }
    }

    // Binding data to view holders
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionInfoHolder -> {
                val previous = if (position > 0) getTransactionAt(position - 1) else null
                // The !! assumes this holder is only bound at a position holding a
                // TransactionItem; any other item there throws NullPointerException.
                val current = getTransactionAt(position)!!
                val next = if (position + 1 < itemCount) getTransactionAt(position + 1) else null
                holder.state.apply {
                    subtitle = current.title
                    amountDescription = current.transactionTypeLabel(context.resources)
                    labelColor = ThemeUtils.getThemeColor(context, when (current.direction) {
                        BalanceType.CREDIT -> R.attr.colorOnSurface1
                        BalanceType.DEBIT -> R.attr.colorOnSurface2
                    })
                    // Amount colour depends on the position of the transaction type
                    amountColor = ThemeUtils.getThemeColor(context, when (current.typeCode.ordinal) {
                        // Branches on the enum ordinal, not the constant: ordinal 5 gives
                        // colorOnBackground2, ordinal 4 gives colorError, and an ordinal outside
                        // 0..38 throws NoWhenBranchMatchedException. Reordering or adding typeCode
                        // constants therefore changes or breaks this mapping.
                        0, 2, 3, 5, 7, 8, 10, 12, 13, 15, 17, 19, 21, 23, 25, 27, 29,
                        31, 32, 33, 34, 35, 36, 37, 38 -> {
                            R.attr.colorOnBackground2
                        }

                        1, 4, 6, 9, 11, 14, 16, 18, 20, 22, 24, 26, 28, 30 -> {
                            com.ixrerex.dv.R.attr.colorError
                        }

                        else -> throw NoWhenBranchMatchedException()
                    })
                    // Debits are negated by copying the amount with its value times -1, so a debit
                    // of 12.50 reaches formatAmount as -12.50; credits pass unchanged.
                    amountText = formatter.formatAmount(when (current.direction) {
                        BalanceType.CREDIT -> current.amount
                        BalanceType.DEBIT -> current.amount.copy(
                            value = current.amount.value * BigDecimal.valueOf(-1)
                        )
                    })
                    icon = ResourceDrawables.getDrawable(context, current.mainIconRes())
                    // The split-the-bill icon wins whenever fenbeRen has a creditor or a debtor.
                    // Otherwise the transaction's sub icon is used, and a null subIconRes leaves
                    // no icon.
                    splitBillIcon =
                        if (current.fenbeRen?.creditor != null || current.fenbeRen?.debtor != null) {
                            ResourceDrawables.getDrawable(
                                context,
                                R.drawable.ic_split_the_bill_p
                            )
                        } else {
                            current.subIconRes()?.let { iconRes ->
                                ResourceDrawables.getDrawable(context, iconRes)
                            }
                        }
                }
                // The listener is set again on every bind, so a recycled holder calls onItemClick
                // with its current transaction rather than the one it showed before.
                holder.binding.tertiaryIv.setOnClickListener { holder.onItemClick(current) }
                holder.binding.state = holder.state
                // Applies the bindings now instead of on the next frame, so a recycled row does
                // not briefly show the previous item's data.
                holder.binding.executePendingBindings()
            }

            is TransactionInfoV2Holder -> {
                val current = getTransactionAt(position)!!
                holder.state.apply {
                    // The merchant name is preferred; the plain title is used when there is no
                    // merchantInfo or its name is null.
                    title = current.merchantInfo?.name ?: current.title
                    subtitle = context.getString(current.category.getCategoryLabel())
                    amountColor = ThemeUtils.getThemeColor(context, when (current.direction) {
                        BalanceType.CREDIT -> R.attr.colorOnSurface1
                        BalanceType.DEBIT -> R.attr.colorOnSurface2
                    })
                    amountText = formatter.formatSignedAmount(current)
                    // avatarUri must be set before the two lines that read it. A placeholder
                    // drawable is built only when there is no avatar URI, and hasNoAvatar repeats
                    // the same check.
                    avatarUri = current.merchantInfo?.img
                    avatarPlaceholder = if (avatarUri == null)
                        transactionDrawable(current, context.theme) else null
                    textColor = ThemeUtils.getThemeColor(context, current.category.getCategoryColor())
                    // The background is the category text colour at alpha (255 * 0.16).toInt(),
                    // which is 40.8 truncated to 40 out of 255.
                    backgroundColor = ColorUtils.setAlphaComponent(textColor, (255 * 0.16).toInt())
                    // Same rule as the TransactionInfoHolder row: the split-the-bill icon when
                    // fenbeRen has a creditor or debtor, else the sub icon or none.
                    icon = if (current.fenbeRen?.creditor != null || current.fenbeRen?.debtor != null) {
                        ResourceDrawables.getDrawable(context, R.drawable.ic_split_the_bill_p)
                    } else {
                        current.subIconRes()?.let { ResourceDrawables.getDrawable(context, it) }
                    }
                    hasNoAvatar = avatarUri == null
                }
                // Here the whole row is clickable, while TransactionInfoHolder puts its listener
                // on tertiaryIv only.
                holder.binding.rootLayout.setOnClickListener { holder.onItemClick(current) }
                holder.binding.setItem(holder.state)
                holder.binding.executePendingBindings()
            }

            is HeaderHolder -> {
                val headerItem = getItem(position) as? ListItem.DateHeader
                holder.binding.headerTv.text = headerItem?.dateLabel
                holder.binding.executePendingBindings()
            }

            is LoadingHolder -> Unit
            is EmptyHolder -> Unit
            else -> Unit
        }
    }

    // Creating view holders for different types of items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself. An unknown view type throws IllegalStateException.
        return when (viewType) {
            TYPE_ITEM_INFO -> {
                val binding = DataBindingUtil.inflate<ReviewRejectType>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_transaction_info, parent, false
                )
                TransactionInfoHolder(context, binding, onItemClick, formatter)
            }

            TYPE_LOADING_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_vertical, parent, false)
                LoadingHolder(view)
            }

            TYPE_EMPTY_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transactions_empty, parent, false)
                EmptyHolder(view)

            }

            TYPE_HEADER_ITEM -> {
                val binding = DataBindingUtil.inflate<VerifyInfoBindingBase>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_transaction_header, parent, false
                )
                HeaderHolder(binding)
            }

            TYPE_INFO_V2 -> {
                val binding = DataBindingUtil.inflate<ItemStatusBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_transaction_info_v2, parent, false
                )
                TransactionInfoV2Holder(context, binding, onItemClick, formatter)
            }

            else -> throw IllegalStateException("Item type not supported")
        }
    }

    // View holders for different types of items
    class TransactionInfoHolder(
        context: Context,
        val binding: ReviewRejectType,
        val onItemClick: (Transaction) -> Unit,
        formatter: AmountFormatter,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one state object per holder, reused across binds. onBindViewHolder overwrites
         * all seven fields each time, so no value carries over from an earlier row.
         */
        val state: TransactionInfoState = TransactionInfoState(context, formatter)
    }

    class TransactionInfoV2Holder(
        context: Context,
        val binding: ItemStatusBinding,
        val onItemClick: (Transaction) -> Unit,
        formatter: AmountFormatter,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reused across binds like TransactionInfoHolder.state; each bind assigns all ten fields,
         * so recycled rows keep nothing from earlier items.
         */
        val state: TransactionV2State =
            TransactionV2State(context, formatter)
    }

    class HeaderHolder(val binding: VerifyInfoBindingBase) : RecyclerView.ViewHolder(binding.root)
    class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)
    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)
}
