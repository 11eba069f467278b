/*
 * Shows a cancelable bottom-sheet dialog with a recycler list of the view model's addresses, plus
 * a footer row bound by AddressItemBinder. onCreate builds a ScreenComponent from the application
 * component and assigns the view model factory, error handler and AddressFormatter before
 * super.onCreate runs. onCreateView inflates the binding, attaches the lazily built adapter and
 * observes the address list, the selected address and the dismiss event. Each of those goes to a
 * callback object that holds this fragment.
 */
package tech.prirelix.global.feature.cards.delivery.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.delivery.address.AddressSelectedCallback
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel
import app.delivery.address.NavigateToAddressGraphCallback
import app.delivery.address.SubmitAddressListCallback
import app.delivery.picker.AddressItemBinder
import tech.prirelix.global.feature.cards.delivery.picker.adapter.AddressItemAdapter
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.recyclerview.adapters.HeaderFooterAdapter
import app.ui.base.BaseViewModelFragment
import app.ui.base.ExpandedBottomSheetDialog
import app.wrap.SavedStateHolder
import format.AddressFormatter
import java.util.Objects
import app.databinding6.RecyclerListBaseBinding as CardDeliveryAddressPickerFragmentBinding

class CardDeliveryAddressBottomSheetFragment :
    BaseViewModelFragment<CardDeliveryAddressBottomSheetViewModel>(CardDeliveryAddressBottomSheetViewModel::class.java) {
    var addressListener: AddressFormatter? = null
    /**
     * The formatter is read once, on first access. It is the AddressFormatter set in onCreate only
     * if nothing touches this property earlier.
     */
    val addressItemSource: AddressItemAdapter by lazy {
        AddressItemAdapter(viewModel, if (addressListener == null) null else addressListener)
    }
    /**
     * Built on first access, which is when onCreateView assigns it to the recycler view. The view
     * model is in use by then.
     */
    private val adapter by lazy {
        HeaderFooterAdapter(addressItemSource).apply {
            // Replaces the footer and notifies its row as changed or newly inserted
            val hadFooter = footer != null
            footer = AddressItemBinder(viewModel)
            if (hadFooter) {
                notifyItemChanged(getHeaderAwareItemCount())
            } else {
                notifyItemInserted(getHeaderAwareItemCount())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        // Throws NullPointerException if the application component has not been set yet, so
        // nothing below runs against a missing graph.
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(SavedStateHolder(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Must be set before addressItemSource is first read, or the item adapter captures null.
        addressListener = AddressFormatter()
        super.onCreate(savedInstanceState)
    }

    /**
     * The sheet can be dismissed by back press or by a touch outside it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ExpandedBottomSheetDialog(requireContext(), theme).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CardDeliveryAddressPickerFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Binding to the view lifecycle stops LiveData-driven bindings once the view is destroyed,
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = adapter
        // These observers are registered again on each view creation, together with the new
        // binding.
        observeLiveData(viewModel.addresses, SubmitAddressListCallback(this))
        observeLiveData(viewModel.selectedAddress, AddressSelectedCallback(this))
        observeLiveData(viewModel.dismissEvent, NavigateToAddressGraphCallback(this))

        return binding.root
    }

    companion object {
    }
}
