/*
 * Lets the user edit a residential address. onCreate fills the tracker, view model factory, UI
 * handler and screen handler from a new component, runs the base class, then puts the address from
 * the arguments into the view model. onViewCreated binds the layout and its country variable and
 * observes save and cancel. It also listens on the current back stack entry's saved state for a
 * picked country. The address argument is read lazily and only once, so the bundle is checked and
 * cast on its first access in onCreate.
 */
package tech.prirelix.global.feature.user.info.address.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import f10.PickedCountryObserver
import java.io.Serializable
import java.util.Objects
import j40.AppDependencies
import sq.AnalyticsPage
import t20.AddressArgs
import t20.CancelListener
import t20.EditAddressViewModel
import t20.PickedCountryListener
import t20.SaveListener
import t30.AppContainer
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address
import v20.EditAddressBinding
import w10.ComponentFactory
import app.logging.Logger
import z30.BaseInputFragment

class EditAddressFragment :
    BaseInputFragment<EditAddressViewModel, EditAddressBinding>(
        EditAddressViewModel::class.java,
        R.layout.onb_personal_details_residential_address_edit_fragment
    ) {

    override fun errorId(): Int? = vm.error

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = AppContainer.dependencies()
        val component = ComponentFactory.create(dependencies, AppDependencies::class.java, dependencies, null)
        tracker = Objects.requireNonNull(
            component.dependencies.tracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        uiHandler = Objects.requireNonNull(
            component.dependencies.uiHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        screenHandler = Objects.requireNonNull(
            component.dependencies.screenHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        // addressArgs is first read here, after super.onCreate, and may hand a null address to the
        // view model.
        vm.address.value = addressArgs.address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().run {
            vm = this@EditAddressFragment.vm
            lifecycleOwner = viewLifecycleOwner
            country = this@EditAddressFragment.vm.country
        }
        vm.run {
            observe(save, SaveListener(this@EditAddressFragment))
            observe(cancel, CancelListener(this@EditAddressFragment))
        }
        val listener = PickedCountryListener(this)
        // The picked country is handed back through the saved state of the current back stack entry
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            val pickedCountry = getLiveData<Any>("PICKED_COUNTRY")
            // Removing the observers tied to this view lifecycle first means a repeated call for
            // the same view leaves a single observer, so a picked country is not handled twice.
            pickedCountry.removeObservers(viewLifecycleOwner)
            pickedCountry.observe(viewLifecycleOwner, PickedCountryObserver(this, listener))
        }
        // With no current entry, the picked country is never delivered to this screen, and the
        // failure is only logged.
        if (savedStateHandle == null) {
            Logger.d("failed to observe picked country, currentBackStackEntry is null")
        }
    }

    private val addressArgs by lazy {
        val bundle = requireArguments()
        val address: Address? =
            if (io.intercom.android.sdk.activities.b_2.a(AddressArgs::class.java, bundle, "address")) {
                // The argument is rejected with UnsupportedOperationException unless Address
                // implements Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Address::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("address") as Address?
            } else {
                // When the check fails, the address is null rather than an error.
                null
            }
        AddressArgs(address)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val analyticsPage: AnalyticsPage = AnalyticsPage.USER_INFO_ADDRESS_EDIT
}
