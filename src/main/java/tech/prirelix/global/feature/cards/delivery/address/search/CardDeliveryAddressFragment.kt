/*
 * Searches for a card delivery address and lists the predictions in a RecyclerView. onCreate
 * injects the dependencies and creates the adapter before the base class runs. onViewCreated
 * attaches the adapter, sends its clicks to the view model and routes the view model's
 * selectedAddress, navigationEvents and predictions to handlers built with this fragment. An
 * Address placed under "CardDeliveryAddress.address" in this back stack entry's saved state goes
 * to ReturnAddressResultLambda, and onDestroyView detaches the adapter again.
 */
package tech.prirelix.global.feature.cards.delivery.address.search

import adapters.AddressAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding6.PlacesSearchBaseBinding
import cards.DaggerCardsComponent
import a20.AddressClickReference
import a20.CardDeliveryAddressViewModel
import a20.EditAddressLambda
import a20.NewAddressLambda
import a20.ReturnAddressResultLambda
import a20.SearchResultsLambda
import java.util.Objects
import module.FragmentModule
import app.address.AddressObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

class CardDeliveryAddressFragment :
    BaseOnboardingFragment<CardDeliveryAddressViewModel, PlacesSearchBaseBinding>(
        CardDeliveryAddressViewModel::class.java,
        R.layout.card_delivery_address_fragment,
    ) {
    override val screen = Screen.CARD_DELIVERY_ADDRESS

    override fun getTitleRes(): Int? = R.string.card_label_addAnotherAddress

    /**
     * Created in onCreate, so one adapter lasts for the fragment's whole life and is reattached
     * each time the view is recreated.
     */
    lateinit var adapter: AddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base fragment creates its view model
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method",
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method",
        )
        // Created before super.onCreate, so the adapter exists before anything the base class runs
        // during creation.
        adapter = AddressAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.setViewModel(viewModel)
        contentBinding.setLifecycleOwner(viewLifecycleOwner)
        contentBinding.placesRv.adapter = adapter
        // Clicks on list items are forwarded to the view model through AddressClickReference.
        adapter.clickListener = AddressClickReference(viewModel)
        observeData(
            viewModel.selectedAddress,
            EditAddressLambda(this),
        )
        observeData(
            viewModel.navigationEvents,
            NewAddressLambda(this),
        )
        // Each new list of predictions from the view model is handed to SearchResultsLambda.
        observeData(
            viewModel.predictions,
            SearchResultsLambda(this),
        )
        val callback = ReturnAddressResultLambda(this)

        // The same key as in OrderCardDeliveryFragment is observed here. If there is no current
        // back stack entry, the safe-call chain registers nothing.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Address>("CardDeliveryAddress.address")
            ?.also { inputAddresses ->
                inputAddresses.observe(
                    viewLifecycleOwner,
                    AddressObserver(callback, inputAddresses),
                )
            }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before super.onDestroyView. This drops
        // its link to the destroyed RecyclerView.
        contentBinding.placesRv.adapter = null
        super.onDestroyView()
    }
}
