/*
 * Keeps the row's data binding so RewardAdapter can set the item, icon and button on each bind.
 */
package soltatix

import androidx.recyclerview.widget.RecyclerView
import app.rewards.databinding.SoltaTixTasksItemBinding

class RewardViewHolder(
    val binding: SoltaTixTasksItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
