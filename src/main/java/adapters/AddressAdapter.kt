/*
 * Shows address predictions in the delivery address search. Each row is bound from the
 * prediction's title and subtitle through MerchantMapper, then given a click that passes that
 * prediction to clickListener. Predictions are matched by placeId and compared by equals. Each tap
 * reads clickListener when it happens, so the listener can be set or replaced at any time. A tap
 * does nothing while the listener is null.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSelectableBinding
import items.MerchantMapper
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.adress.AddressPrediction

/**
 * Address suggestions of the delivery address search. A tap on a row hands its prediction to
 * clickListener.
 */
class AddressAdapter : ListAdapter<AddressPrediction, AddressAdapter.PredictionViewHolder>(
    object : DiffUtil.ItemCallback<AddressPrediction>() {
        /**
         * The same placeId means the same suggestion row, even if its texts changed between
         * searches.
         */
        override fun areItemsTheSame(oldItem: AddressPrediction, newItem: AddressPrediction): Boolean =
            oldItem.placeId == newItem.placeId

        override fun areContentsTheSame(oldItem: AddressPrediction, newItem: AddressPrediction): Boolean =
            oldItem == newItem
    }
) {

    // Stays null until the screen sets it; rows read it on each tap instead of copying it at bind
    // time.
    var clickListener: ((AddressPrediction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
        val binding = DataBindingUtil.inflate<BaseSelectableBinding>(
            LayoutInflater.from(parent.context),
            R.layout.listitem_address_prediction,
            parent,
            false
        )
        return PredictionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
        val prediction = getItem(position)
        holder.binding.setItem(MerchantMapper(prediction.title, prediction.subtitle, null, null))
        // The binding's first pass sets its own row listener, so the row's click is set after it.
        holder.binding.executePendingBindings()
        // The lambda captures this bind's prediction, so a recycled row reports the suggestion it
        // now shows rather than the earlier one.
        holder.binding.root.setOnClickListener { clickListener?.invoke(prediction) }
    }

    class PredictionViewHolder(val binding: BaseSelectableBinding) : RecyclerView.ViewHolder(binding.root)
}
