/*
 * Shows the options of one form field as text rows and reports a tapped option through the picker
 * view model's resultEvent. ListAdapter diffs each submitted list with PropertyDiff, so rows are
 * matched by option key and rebound only when an option changed.
 */
package app.payment.properties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.picker.PaymentPropertyPickerViewModel
import beneficiary.PaymentPropertyResult
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.KeyProperty

/**
 * The options of one beneficiary form field; a tap hands the option back as the field's result
 * (the field key is the picker's current key).
 */
class PropertyPickerAdapter(
    private val viewModel: PaymentPropertyPickerViewModel,
) : ListAdapter<KeyProperty, PropertyPickerAdapter.PropertyViewHolder>(PropertyDiff) {

    class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.titleView)
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder =
        PropertyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.payment_property_picker_item, parent, false)
        )

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        val option = getItem(position)
        holder.titleView.text = option.name
        holder.titleView.isSelected = option.key == viewModel.dismissEvent.value
        holder.itemView.setOnClickListener {
            // The result pairs the picker's currentQuery, empty when null, with the tapped option;
            // the listener is set again on every bind, so it carries the option now at this
            // position.
            viewModel.resultEvent.value = PaymentPropertyResult(viewModel.currentQuery.orEmpty(), option)
        }
    }

    private object PropertyDiff : DiffUtil.ItemCallback<KeyProperty>() {
        /**
         * Options are the same row when their keys match; contents compare with equals, so only an
         * option unequal to its old value is rebound.
         */
        override fun areItemsTheSame(oldItem: KeyProperty, newItem: KeyProperty) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: KeyProperty, newItem: KeyProperty) = oldItem == newItem
    }
}
