/*
 * Renders reward history entries as rows through a diffing list adapter. Each view holder owns one
 * HistoryRowModel, created with the holder. onBindViewHolder refills that model from the entry at
 * its position, then assigns it to the row's data binding. HistoryDiffCallback decides which rows
 * DiffUtil treats as the same item when a new list is submitted.
 */
package rewards.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.resources.ResourceDrawables
import category.CategoryMapper
import app.rewards.databinding.RewardsHistoryItemBinding
import model.HistoryEntry

class RewardsHistoryAdapter(
    val viewModel: RewardsHistoryViewModel
) : ListAdapter<HistoryEntry, RewardsHistoryAdapter.HistoryViewHolder>(HistoryDiffCallback()) {

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        val model = holder.model
        val context = holder.binding.root.context

        model.title = item.title
        // Prefixes the reward with a plus sign, so a reward of 25 yields "+25".
        model.amount = "+".let { "$it${item.reward}" }
        // The icon is looked up from the entry's type, so all entries of one type share an icon.
        model.icon = ResourceDrawables.getDrawable(context, CategoryMapper.getIconRes(item.type))

        holder.binding.model = holder.model
        // Applies the binding immediately instead of on the next frame, so the row is measured and
        // drawn with this entry's values in the current pass.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(
            viewModel,
            RewardsHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class HistoryViewHolder(
        viewModel: RewardsHistoryViewModel,
        val binding: RewardsHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val model = HistoryRowModel(viewModel)
    }

    class HistoryDiffCallback : DiffUtil.ItemCallback<HistoryEntry>() {
        /**
         * Row identity is the entry type alone, and areContentsTheSame then compares whole entries
         * with equals.
         */
        override fun areItemsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry): Boolean =
            oldItem == newItem
    }
}
