/*
 * Shows reward tasks as RecyclerView rows: each row inflates the completed-task layout, binds its
 * RewardTask, sets an icon chosen by CategoryMapper from the task type and labels a collect button
 * with the task's points. ListAdapter diffs each new list with RewardDiffCallback, and button taps
 * are passed to onItemClick.
 */
package soltatix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.rewards.databinding.SoltaTixTasksItemBinding
import category.CategoryMapper
import model.RewardTask
import tech.prirelix.global.R

class RewardAdapter : ListAdapter<RewardTask, RewardViewHolder>(
    RewardDiffCallback()
) {

    var onItemClick: ((RewardTask) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SoltaTixTasksItemBinding>(
            inflater,
            R.layout.rewards_completed_tasks_item,
            parent,
            false
        )

        return RewardViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RewardViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Captured at bind time, so a row keeps the listener present when it was bound until it is
        // rebound; if it was null, taps on that row do nothing.
        val clickListener = onItemClick

        holder.binding.item = item
        holder.binding.executePendingBindings()

        // Setting Icon
        val imageView = holder.binding.imageView
        val iconContext = imageView.context
        val iconRes = CategoryMapper.getIconRes(item.type)
        imageView.setImageDrawable(ContextCompat.getDrawable(iconContext, iconRes))
        holder.binding.imageView.visibility = View.VISIBLE

        // Collect button label and click
        val context = holder.binding.button.context
        // Points are turned into text with toString, so 50 becomes "50", and placed into the
        // collect label string.
        val rewards = context.getString(R.string.rewards_button_collect, item.points.toString())
        holder.binding.button.text = rewards
        holder.binding.button.setOnClickListener { clickListener?.invoke(item) }
    }
}
