/*
 * Drives the driver screen. It binds the DriverViewModel and routes its driver-unavailable,
 * permission and location events to dialog actions. A result posted under "ACTION_ON_CLICK" on its
 * back stack entry is forwarded to a DriverObserver. The location permission dialog is built only
 * on first use, and when permission is granted it calls back into the view model through
 * DriverSelectionAction. Dependencies are injected from the feature component before the base
 * onCreate runs.
 */
package tech.prirelix.global.feature.tormero.driver

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import injection.CoreComponentHolder
import app.location.permission.LocationPermissionDialog
import tech.prirelix.global.R
import databinding.RouteBaseBinding
import wittycardi.TormeRoComponent
import app.tormero.observer.DriverObserver
import app.tormero.observer.DriverUnavailableDialogAction
import app.tormero.observer.DriverViewModel
import app.tormero.observer.LocationDialogAction
import app.tormero.observer.PermissionDialogAction
import java.util.Objects

class DriverFragment : BaseBindingFragment<DriverViewModel, RouteBaseBinding>(
    DriverViewModel::class.java,
    R.layout.witty_car_driver_fragment
) {

    override val screen = Screen.WITTY_CAR_DRIVER

    /**
     * Held as a Lazy rather than by delegation, so callers can check isInitialized before touching
     * it. The dialog and its grant callback are created on the first access to value.
     */
    val permissionDialog: Lazy<LocationPermissionDialog> = lazy {
        LocationPermissionDialog().apply {
            this.onPermissionGranted = DriverSelectionAction(this@DriverFragment)
        }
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
            viewModel = this@DriverFragment.viewModel
            // The view's lifecycle owner ties binding updates to the view rather than to the
            // longer-lived fragment.
            lifecycleOwner = viewLifecycleOwner
        }
        binding.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        observeData(viewModel.driverUnavailableEvent, DriverUnavailableDialogAction(this))
        observeData(viewModel.permissionDialogEvent, PermissionDialogAction(this))
        observeData(viewModel.locationDialogEvent, LocationDialogAction(this))
        // With no current back stack entry there is no saved state handle, and no result observer
        // is attached.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        val actionLiveData: LiveData<Any>? =
            backStackEntry?.savedStateHandle?.getLiveData("ACTION_ON_CLICK")
        if (actionLiveData != null) {
            actionLiveData.observe(viewLifecycleOwner, DriverObserver(this, actionLiveData, 0))
        }
    }

    companion object {
        /** Read by the shared result observer of this screen. */
        const val initFlag = 0
    }
}
