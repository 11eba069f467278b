/*
 * Shows a car booking screen whose view model is keyed by the place and car ids taken from the
 * fragment arguments. onCreate injects the event tracker, view model factory and fragment services
 * from the feature component before the base onCreate runs. Once the view exists, each one-off
 * view model event goes to a small lambda object that holds this fragment. A result posted under
 * "ACTION_ON_CLICK" on this screen's back stack entry goes to an ActionObserver.
 */
package tech.prirelix.global.feature.tormero.booking

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import injection.CoreComponentHolder
import navresult.ActionObserver
import tech.prirelix.global.R
import databinding.RouteDetailBinding
import app.carbooking.ActionViewModel
import app.carbooking.CancelRideDialogLambda
import app.carbooking.CancelledByDriverMessageLambda
import app.carbooking.CarBookingFragmentArgs as CarBookingArgs
import app.carbooking.CloseGraphLambda
import app.carbooking.OrderId
import app.carbooking.ToDestinationAddressLambda
import wittycardi.TormeRoComponent
import java.util.Objects

class CarBookingFragment : BaseBindingFragment<ActionViewModel, RouteDetailBinding>(
    ActionViewModel::class.java,
    R.layout.witty_car_booking_fragment
) {

    override val screen = Screen.WITTY_CAR_BOOKING

    // Both arguments are parsed from the bundle, only one value is kept
    val carId: String? by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CarBookingArgs::class.java.classLoader
        if (bundle.containsKey("placeId")) {
            bundle.getString("placeId")
        }
        if (bundle.containsKey("carId")) bundle.getString("carId") else null
    }
    val placeId: String? by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CarBookingArgs::class.java.classLoader
        // For arguments holding only carId "c1", placeId is null while carId is "c1".
        val value = if (bundle.containsKey("placeId")) bundle.getString("placeId") else null
        if (bundle.containsKey("carId")) {
            bundle.getString("carId")
        }
        value
    }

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
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel = this@CarBookingFragment.viewModel
            // Using the view's lifecycle owner stops data-bound LiveData from updating the binding
            // once the view is destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        // This is written on each view creation, so a rebuilt view pushes the same ids again. For
        // example, it sends OrderId("p1", null) when only placeId "p1" was passed.
        viewModel.orderIdLiveData.value = OrderId(placeId, carId)

        binding.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        observeData(viewModel.toDestinationAddressEvent, ToDestinationAddressLambda(this))
        observeData(viewModel.cancelRideDialogEvent, CancelRideDialogLambda(this))
        observeData(viewModel.cancelledByDriverMessageEvent, CancelledByDriverMessageLambda(this))
        observeData(viewModel.closeGraphEvent, CloseGraphLambda(this))

        // currentBackStackEntry can be null, and then no result observer is attached.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        val actionLiveData: LiveData<Any>? =
            backStackEntry?.savedStateHandle?.getLiveData("ACTION_ON_CLICK")
        if (actionLiveData != null) {
            actionLiveData.observe(viewLifecycleOwner, ActionObserver(this, actionLiveData, 2))
        }
    }

}
