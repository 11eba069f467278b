/*
 * Shows delivery addresses in a RecyclerView through ListAdapter, which diffs each submitted list
 * off the main thread. Each row binds the bottom sheet's view model as its summary and a new
 * AddressItemViewModel holding the address and its two formatted lines.
 */
package tech.prirelix.global.feature.cards.delivery.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import addressitem.AddressItemViewModel
import app.databinding6.CardDeliveryAddressPickerItemBinding
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel
import format.AddressFormatter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

/**
 * Rows of the delivery address picker. A tap on a row hands its address to the view model's
 * selectedAddress.
 */
class AddressItemAdapter(
    private val viewModel: CardDeliveryAddressBottomSheetViewModel,
    private val formatter: AddressFormatter?
) : ListAdapter<Address, AddressItemAdapter.AddressViewHolder>(object : DiffUtil.ItemCallback<Address>() {
    /**
     * Identity and content both use Address equality, so an edited address shows up as one row
     * removed and another inserted, not as a changed row.
     */
    override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<CardDeliveryAddressPickerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_delivery_address_picker_item,
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Without a formatter passed in, a default AddressFormatter is created on every bind.
        val address = getItem(position)
        // Line one is the street, line two the city and postcode.
        val (title, subtitle) = (formatter ?: AddressFormatter())
            .formatTwoLines(address.line1, address.line2, address.city, null, address.postcode)
        holder.binding.setSummary(viewModel)
        holder.binding.setDetails(AddressItemViewModel(address, title, subtitle))
        // Applies the bindings now, so a recycled row never draws a frame with the previous
        // address.
        holder.binding.executePendingBindings()
    }

    // Keeps the binding so that onBindViewHolder can set the variables of the inflated row.
    class AddressViewHolder(val binding: CardDeliveryAddressPickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
