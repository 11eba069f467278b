/*
 * Lets the user search destination addresses for the car named by the required "carId" argument,
 * and lists the view model's predictions. The adapter is made in onCreate and outlives each view.
 * onViewCreated attaches the adapter to the result list, wires its click listener and feeds it
 * each new predictions value. A separate navigateToBooking event is handed to
 * NavigateToBookingLambda. onDestroyView detaches the adapter again.
 */
package tech.prirelix.global.feature.tormero.destination

import androidx.navigation.fragment.NavHostFragment
import adapters.AddressAdapter
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import injection.CoreComponentHolder
import tech.prirelix.global.R
import databinding.SearchBinding
import destination.search.DestinationAddressSearchArgs
import destination.search.DestinationAddressSearchViewModel
import destination.search.DestinationSearchLambda
import destination.search.NavigateToBookingLambda
import destination.search.SubmitListReference
import wittycardi.TormeRoComponent
import java.util.Objects

class DestinationAddressSearchFragment :
    BaseBindingFragment<DestinationAddressSearchViewModel, SearchBinding>(
        DestinationAddressSearchViewModel::class.java,
        R.layout.witty_car_destination_address_search_fragment
    ) {

    override val screen = Screen.WITTY_CAR_DESTINATION

    /**
     * Fails fast with IllegalArgumentException when the key is missing or maps to null, so every
     * later read sees a non-null id.
     */
    val carId: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = DestinationAddressSearchArgs::class.java.classLoader
        if (!bundle.containsKey("carId")) {
            throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("carId")
            ?: throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
    }
    lateinit var addressAdapter: AddressAdapter

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val coreComponent = CoreComponentHolder.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = TormeRoComponent(coreComponent, null)
        val eventTracker = component.coreComponent.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.componentFactory()
        val fragmentServices = component.coreComponent.fragmentServices()
        Objects.requireNonNull(fragmentServices, "Cannot return null from a non-@Nullable component method")
        this.fragmentServices = fragmentServices
        // Created before super.onCreate and kept across view recreations, so the same adapter
        // instance is reattached each time the view is rebuilt.
        addressAdapter = AddressAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel = this@DestinationAddressSearchFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                NavHostFragment.findNavController(this@DestinationAddressSearchFragment).navigateUp()
            }
            resultList.adapter = addressAdapter
        }

        addressAdapter.clickListener = DestinationSearchLambda(this)

        observeData(viewModel.navigateToBooking, NavigateToBookingLambda(this))

        observeData(viewModel.predictions, SubmitListReference(addressAdapter))
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so clearing it here keeps the adapter from
        // holding on to the destroyed list view.
        binding.resultList.adapter = null
        super.onDestroyView()
    }
}
