/*
 * Treats offers with equal titles as the same row, and redraws that row only when some field, the
 * callback included, differs.
 */
package welriren

import androidx.recyclerview.widget.DiffUtil

class OfferDiffCallback : DiffUtil.ItemCallback<OfferUiModel>() {

    override fun areItemsTheSame(oldItem: OfferUiModel, newItem: OfferUiModel): Boolean {
       return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: OfferUiModel, newItem: OfferUiModel): Boolean {
        return oldItem == newItem
    }

}
