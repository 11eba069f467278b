/*
 * Shows OrderItemUiModel rows in a RecyclerView, and each row is drawn through an inflated
 * BalanceItemBinding. ListAdapter diffs every submitted list against the previous one with the
 * callback below. Rows count as the same item when their titles match, and they are rebound only
 * when the models differ by equals.
 */
package app.cardorder.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.BalanceItemBinding

class OrderCardAdapter :
    ListAdapter<OrderItemUiModel, OrderCardAdapter.OrderCardViewHolder>(object :
        DiffUtil.ItemCallback<OrderItemUiModel>() {
        override fun areItemsTheSame(oldItem: OrderItemUiModel, newItem: OrderItemUiModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: OrderItemUiModel,
            newItem: OrderItemUiModel,
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onBindViewHolder(holder: OrderCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // This applies the new item at once instead of on the next frame, so a recycled row never
        // shows the previous item's data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = BalanceItemBinding.inflate(inflater, parent, false)
        return OrderCardViewHolder(binding)
    }

    class OrderCardViewHolder(
        val binding: BalanceItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
