/*
 * Tasks with the same id count as one item, and that item is rebound unless the whole RewardTask
 * equals the old one.
 */
package soltatix

import androidx.recyclerview.widget.DiffUtil
import model.RewardTask

class RewardDiffCallback : DiffUtil.ItemCallback<RewardTask>() {

    override fun areContentsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean =
        oldItem.id == newItem.id
}
