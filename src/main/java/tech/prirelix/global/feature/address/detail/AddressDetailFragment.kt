/*
 * Shows and edits one address passed in the fragment arguments. onCreate wires the view model
 * factory with the default validation rules, plus the tracker and navigator factory, and then
 * calls the base onCreate. onViewCreated binds the view model, seeds it with the argument address
 * and listens for results. A saved address travels back through the previous back stack entry's
 * saved state under "address". A country picked on another screen arrives through this entry's
 * saved state under "KEY_RESULT" and is removed once handled.
 */
package tech.prirelix.global.feature.address.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import address.databinding.AddressDetailsFragmentBinding as AddressDetailBinding
import app.address.detail.AddressDetailViewModel
import addressdetail.CloseObserver
import addressdetail.PickedCountryHandler
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import factory.MapViewModelFactory
import app.logging.Logger
import app.di.factory2.SwitchingProvider as RulesSwitchingProvider
import tech.prirelix.global.R
import tech.prirelix.global.presentation.base.feature.address.AddressEntityViewModel
import validation.ValidationRules
import java.util.Objects
import javax.inject.Provider

class AddressDetailFragment :
    BaseBindingFragment<AddressDetailViewModel, AddressDetailBinding>(
        AddressDetailViewModel::class.java,
        R.layout.address_details_fragment
    ) {

    override val screen: Screen get() = Screen.USER_INFO_ADDRESS_DETAIL

    /**
     * getParcelable returns null when the key is absent, and that null is then pushed into
     * addressEntity unchanged.
     */
    private val address by lazy { requireArguments().getParcelable<AddressEntityViewModel>("address") }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are wired by hand from the application component
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val validationRules: ValidationRules = ValidationRules.Default
        @Suppress("UNCHECKED_CAST")
        val viewModelProvider = RulesSwitchingProvider(validationRules, 5) as Provider<ViewModel>
        val tracker = appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = MapViewModelFactory(ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(AddressDetailViewModel::class.java, viewModelProvider))
        val factory = appComponent.componentFactory()
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = factory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            model = viewModel
            lifecycleOwner = viewLifecycleOwner

            // Seeding runs on every view creation, after the model is bound, so the layout renders
            // the address from the arguments.
            viewModel.addressEntity.setValue(address)

            toolbar.setNavigationOnClickListener {
                viewModel.onNavigationIconClick()
            }
        }

        viewModel.apply {
            addressEntityEvent.observe(viewLifecycleOwner) { directions ->
                // The saved address goes back to the previous screen under the key this screen
                // reads it from.
                NavHostFragment.findNavController(this@AddressDetailFragment).run {
                    previousBackStackEntry?.savedStateHandle?.set("address", directions)
                    // If there is no previous entry, the address is dropped but the screen still
                    // navigates up.
                    navigateUp()
                }
            }

            observeData(closeEvent, CloseObserver(this@AddressDetailFragment))
        }

        // Receives the country picked on the search screen
        val handler = PickedCountryHandler(this)
        val savedStateHandle = NavHostFragment.findNavController(this)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.also { handle ->
                val data = handle.getLiveData<Any>("KEY_RESULT")
                // Clears any observer already tied to the current view lifecycle owner, so the
                // handler is attached only once for this view.
                data.removeObservers(viewLifecycleOwner)
                data.observe(viewLifecycleOwner) { result ->
                    handler.invoke(result)
                    // Removing the key after handling keeps the same picked country from being
                    // delivered again.
                    handle.remove<Any>("KEY_RESULT")
                }
            }
        // Without a current back stack entry nothing is observed, so picked countries never reach
        // the handler and only this log line records it.
        if (savedStateHandle == null) {
            Logger.e("failed to observe picked country, currentBackStackEntry is null")
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
