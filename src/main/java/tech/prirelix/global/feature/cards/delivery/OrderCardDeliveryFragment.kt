/*
 * Runs the delivery step of a card order for the MembershipPlanOrder passed in the fragment
 * arguments. onCreate injects the dependencies before the base class creates the view model.
 * onViewCreated binds the layout and routes the view model's navigation events and order result to
 * handlers built with this fragment. It also observes an Address placed under
 * "CardDeliveryAddress.address" in the saved state of this back stack entry, and only then hands
 * the order to the view model.
 */
package tech.prirelix.global.feature.cards.delivery

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding6.BaseCardOrderBinding
import app.cardorder.topup.CardOrderSummaryFragmentArgs
import cards.DaggerCardsComponent
import java.io.Serializable
import java.util.Objects
import module.FragmentModule
import app.address.AddressObserver
import app.address.AddressSelectedHandler
import app.address.CardOrderResultHandler
import app.address.NavigateToPickAddress
import app.address.OrderCardDeliveryViewModel
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.entity.user.Address

class OrderCardDeliveryFragment :
    BaseBindingFragment<OrderCardDeliveryViewModel, BaseCardOrderBinding>(
        OrderCardDeliveryViewModel::class.java,
        R.layout.card_base_delivery_fragment,
    ) {
    override val screen = Screen.CARD_DELIVERY_STATUS_SCREEN

    /**
     * Parsed lazily from the arguments. A missing key or a null value throws
     * IllegalArgumentException. If MembershipPlanOrder is neither Parcelable nor Serializable,
     * UnsupportedOperationException is thrown before the bundle is read.
     */
    private val membershipPlanOrder: MembershipPlanOrder by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CardOrderSummaryFragmentArgs::class.java.classLoader
        require(bundle.containsKey("membershipPlanOrder")) {
            "Required argument \"membershipPlanOrder\" is missing and does not have an android:defaultValue"
        }
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanOrder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // The untyped get is cast to MembershipPlanOrder?, so a value of another type stored under
        // the key raises ClassCastException instead of the null message.
        requireNotNull(bundle.get("membershipPlanOrder") as MembershipPlanOrder?) {
            "Argument \"membershipPlanOrder\" is marked as non-null but was passed a null value."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base fragment creates its view model
        val appComponent = MainApplication.appComponent()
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
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Every value emitted by navigationEvents is passed to NavigateToPickAddress, and every
        // orderResult value to CardOrderResultHandler. Both handlers are built with this fragment.
        observeData(
            viewModel.navigationEvents,
            NavigateToPickAddress(this),
        )
        observeData(
            viewModel.orderResult,
            CardOrderResultHandler(this),
        )
        // This is the handler that the AddressObserver below calls with the address it receives.
        val callback = AddressSelectedHandler(this)

        // This is the saved state of the current back stack entry, which lives longer than this
        // view. If there is no current entry, the safe-call chain skips the observer without any
        // error. AddressObserver is given the LiveData as well as the callback.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Address>("CardDeliveryAddress.address")
            ?.also { inputAddresses ->
                inputAddresses.observe(
                    viewLifecycleOwner,
                    AddressObserver(callback, inputAddresses),
                )
            }

        // Set last, after every observer above is attached, so that anything the view model emits
        // for the order reaches those handlers.
        viewModel.order.value = membershipPlanOrder
    }
}
