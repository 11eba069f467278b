package app.delivery.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding6.AddressItemBinding
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel
import app.recyclerview.adapters.HeaderFooterAdapter
import tech.prirelix.global.R

/**
 * Footer of the delivery address picker: "add an address", which fires the view model's
 * dismissEvent (the picker then opens the address search).
 */
class AddressItemBinder(
    private val viewModel: CardDeliveryAddressBottomSheetViewModel
) : HeaderFooterAdapter.ItemDelegate() {

    override fun getViewType(): Int = R.layout.card_delivery_add_address_picker_footer

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<AddressItemBinding>(
            inflater,
            R.layout.card_delivery_add_address_picker_footer,
            parent,
            false
        )
        binding.setViewModel(viewModel)
        return binding.root
    }
}
