/*
 * Shows a list of Dashboard items in a RecyclerView, choosing one of three card layouts from each
 * item's deepLinkType. getItemViewType turns the type code into a view-type constant,
 * onCreateViewHolder inflates the binding for that constant, and onBindViewHolder hands the item
 * to the holder's presenter and sets that presenter on the binding. Each holder builds its own
 * NotificationItemPresenter from the view model the adapter shares. List updates go through
 * ListAdapter, with DashboardDiffCallback deciding item identity and content equality.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BaseItemBinding
import app.ui.binding.ClickableItemBinding
import app.ui.binding.ItemBaseBinding
import app.dashboard.Dashboard

class DashboardAdapter(private val viewModel: DashboardViewModel) :
    ListAdapter<Dashboard, RecyclerView.ViewHolder>(DashboardDiffCallback()) {

    /**
     * Keeps the inflated binding and one presenter, which is bound to a new item each time the
     * holder is recycled.
     */
    class StudentCardViewHolder(viewModel: DashboardViewModel, val binding: ItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemActions = NotificationItemPresenter(viewModel)
    }

    class M2mCardViewHolder(viewModel: DashboardViewModel, val binding: BaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemActions = NotificationItemPresenter(viewModel)
    }

    class DefaultCardViewHolder(viewModel: DashboardViewModel, val binding: ClickableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemActions = NotificationItemPresenter(viewModel)
    }

    // View types by 0-based notification type code: student card, m2m card, default card
    override fun getItemViewType(position: Int): Int = when (getItem(position).deepLinkType - 1) {
        // These values must match the cases in onCreateViewHolder.
        4 -> 10001

        // Example: deepLinkType 6 gives code 5 and view type 10002, the m2m card, while
        // deepLinkType 1 gives code 0 and falls to 10003, the default card.
        5 -> 10002

        else -> 10003
    }

    /**
     * Each branch binds the presenter to the item before setting it on the binding.
     * executePendingBindings then applies the layout at once, so a recycled row never shows the
     * previous item for a frame. A holder of any other class is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { when (holder) {
        is StudentCardViewHolder -> {
            val item = getItem(position)
            if (item != null) {
                holder.itemActions.bind(item)
                holder.binding.setItem(holder.itemActions)
                holder.binding.executePendingBindings()
            }
        }
        is M2mCardViewHolder -> {
            val item = getItem(position)
            if (item != null) {
                holder.itemActions.bind(item)
                holder.binding.setItem(holder.itemActions)
                holder.binding.executePendingBindings()
            }
        }
        is DefaultCardViewHolder -> {
            val item = getItem(position)
            if (item != null) {
                holder.itemActions.bind(item)
                holder.binding.setItem(holder.itemActions)
                holder.binding.executePendingBindings()
            }
        }
        else -> Unit
    } }

    /**
     * Only the three constants from getItemViewType are accepted, and any other view type throws,
     * so a new card type has to be added in both methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        10001 -> StudentCardViewHolder(
            viewModel,
            ItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        10002 -> M2mCardViewHolder(
            viewModel,
            BaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        10003 -> DefaultCardViewHolder(
            viewModel,
            ClickableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
        else -> throw IllegalStateException("View holder type not supported")
    }

    /**
     * Identity compares title and type; content compares the whole item. A change confined to other
     * fields rebinds the row in place, and two items sharing a title and type count as one.
     */
    class DashboardDiffCallback : DiffUtil.ItemCallback<Dashboard>() {
        override fun areItemsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
            return oldItem.title == newItem.title && oldItem.deepLinkType == newItem.deepLinkType
        }

        override fun areContentsTheSame(oldItem: Dashboard, newItem: Dashboard): Boolean {
            return oldItem == newItem
        }
    }
}
