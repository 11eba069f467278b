package welriren

import androidx.recyclerview.widget.DiffUtil

class OfferDiffCallback : DiffUtil.ItemCallback<OfferUIModel>() {

    override fun areItemsTheSame(oldItem: OfferUIModel, newItem: OfferUIModel): Boolean {
       // Title is the identity key: two offers with the same title count as one item.
       return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: OfferUIModel, newItem: OfferUIModel): Boolean {
        return oldItem == newItem
    }

}
