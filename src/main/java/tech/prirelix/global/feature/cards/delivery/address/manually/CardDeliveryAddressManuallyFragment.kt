/*
 * Lets the user enter a card delivery address by hand, optionally starting from an Address passed
 * in the arguments. onCreate injects the dependencies, lets the base class create the view model,
 * and then fills the view model's countryPicker from that address. onViewCreated binds the view
 * model as the editor and its countryPicker as the form. A tap on the root layout emits
 * doneSignal, which opens the country search, and selectedAddress goes to ReturnAddressAction. A
 * country result arriving under "KEY_RESULT" in the back stack entry's saved state is passed to
 * SetCountryAction.
 */
package tech.prirelix.global.feature.cards.delivery.address.manually

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.ui.base.CallbackObserver
import app.databinding6.FormFieldsBinding
import cards.DaggerCardsComponent
import app.card.delivery.CardDeliveryAddressArgs
import app.card.delivery.CardDeliveryAddressViewModel as CardDeliveryAddressManuallyViewModel
import app.card.delivery.OpenCountrySearchAction
import app.card.delivery.ReturnAddressAction
import app.card.delivery.SetCountryAction
import java.io.Serializable
import java.util.Objects
import app.logging.Logger
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

class CardDeliveryAddressManuallyFragment :
    BaseOnboardingFragment<CardDeliveryAddressManuallyViewModel, FormFieldsBinding>(
        CardDeliveryAddressManuallyViewModel::class.java,
        R.layout.card_delivery_address_manually_fragment,
    ) {
    override val screen = Screen.CARD_DELIVERY_ADDRESS_MANUALLY

    override fun getTitleRes(): Int? = R.string.card_label_addAnotherAddress

    /**
     * The address argument is optional. Without the "address" key, the args carry null. With it,
     * the Address class is checked for Parcelable or Serializable, and the stored value is cast,
     * so it may still be null.
     */
    private val addressArgs: CardDeliveryAddressArgs by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CardDeliveryAddressArgs::class.java.classLoader
        val address: Address? =
            if (bundle.containsKey("address")) {
                if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Address::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                bundle.get("address") as Address?
            } else {
                null
            }
        CardDeliveryAddressArgs(address)
    }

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
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because the base class creates the view model there. The
        // address passed to fillFromAddress is null when the argument was absent.
        val address = addressArgs.address
        viewModel.countryPicker.fillFromAddress(
            address,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The same view model backs the editor binding, while its countryPicker backs the form
        // binding.
        contentBinding.setEditorViewModel(viewModel)
        contentBinding.setLifecycleOwner(viewLifecycleOwner)
        contentBinding.setFormViewModel(viewModel.countryPicker)

        // A tap anywhere on the root layout posts Unit to doneSignal. The observer registered next
        // turns that signal into the country search.
        contentBinding.rootLayout.setOnClickListener { viewModel.doneSignal.value = Unit }

        observeData(
            viewModel.doneSignal,
            OpenCountrySearchAction(this),
        )
        observeData(
            viewModel.selectedAddress,
            ReturnAddressAction(this),
        )

        val callback = SetCountryAction(this)

        val currentBackStackEntry = findNavController().currentBackStackEntry

        // The result LiveData belongs to the back stack entry and outlives this view.
        val savedStateHandle =
            currentBackStackEntry
                ?.savedStateHandle
                ?.also { handle ->
                    handle.getLiveData<Any?>("KEY_RESULT").apply {
                        // Observers already registered by the current view owner are cleared
                        // first, so this view keeps at most one observer on "KEY_RESULT".
                        removeObservers(viewLifecycleOwner)
                        // CallbackObserver receives the saved state handle along with
                        // SetCountryAction and the value 1.
                        observe(
                            viewLifecycleOwner,
                            CallbackObserver(handle, callback, 1),
                        )
                    }
                }

        // The chain yields null only when there is no current back stack entry. In that case no
        // country result will be received, and the error is only logged.
        savedStateHandle
            ?: Logger.e("failed to observe picked country, currentBackStackEntry is null")
    }
}
