/*
 * A ListAdapter that shows reward tasks as rows. Each ViewHolder owns one RewardsItemViewState,
 * which onBindViewHolder overwrites with values computed from the task and then passes to the
 * binding. The diff callback matches rows by task id and redraws a row when the task objects are
 * not equal.
 */
package feature.rewards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.rewards.databinding.StepItemBinding
import format.AmountFormatter
import model.RewardTask
import tech.prirelix.global.R

class RewardsListAdapter(
    val viewModel: RewardsViewModel,
    val stringFormatter: AmountFormatter,
) :
    ListAdapter<RewardTask, RecyclerView.ViewHolder>(RewardsDiffCallback()) {

    // Fixed view type of the reward task rows
    override fun getItemViewType(position: Int): Int {
        return 5001
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: StepItemBinding = StepItemBinding.inflate(inflater, parent, false)
        return RewardsItemViewHolder(viewModel, stringFormatter, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds RewardsItemViewHolder.
        val itemHolder = holder as RewardsItemViewHolder
        val item = getItem(position)
        with(itemHolder.viewState) {
            val context = itemHolder.binding.root.context
            // For example, a total of 100 with 40 earned gives 60 points remaining.
            remainingPoints = item.totalPoints - item.earnedPoints
            earnedPoints = item.earnedPoints
            totalPoints = item.totalPoints
            pointsLabel = context.getString(R.string.rewards_label_taskPoints_plural_, formatter.formatInteger(item.points))
            // Progress shows whenever earned differs from total, so 40 of 100 gives true and 100
            // of 100 gives false.
            hasProgress = item.totalPoints != item.earnedPoints
            // remainingPoints was set a few lines above, so the zero fallback only satisfies its
            // nullable type.
            collectLabel = context.getString(R.string.rewards_label_wittyPointsCollect, formatter.formatInteger(remainingPoints ?: 0))
            subtitle = item.subtitle
            title = item.id
        }
        itemHolder.binding.setViewModel(itemHolder.viewState)
        // Runs the pending bindings immediately, so a recycled holder shows the new task's values
        // in this bind pass rather than briefly keeping the old ones.
        itemHolder.binding.executePendingBindings()
    }

    class RewardsDiffCallback :
        DiffUtil.ItemCallback<RewardTask>() {
        override fun areItemsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean {
            // Identity is the task id, so a task whose fields change but whose id stays the same
            // is updated in place rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean {
            return oldItem == newItem
        }
    }

    class RewardsItemViewHolder(
        viewModel: RewardsViewModel,
        stringFormatter: AmountFormatter,
        val binding: StepItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val viewState = RewardsItemViewState(viewModel, stringFormatter)
    }
}
