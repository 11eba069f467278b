/*
 * Top-up step of the card-order flow for a membership plan order taken from the fragment
 * arguments. onCreate builds a ScreenComponent and assigns listenerRegistry, viewModelFactory and
 * navigatorFactory before super.onCreate, as the summary screen does. onViewCreated binds the view
 * model, wires the toolbar, routes five view-model events to their own handler objects, and
 * finally stores the order in selectedOrder. Unlike the summary screen, the order argument here is
 * optional.
 */
package tech.prirelix.global.feature.cards.order.summary

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ui.base.BaseBindingFragment
import app.cardorder.topup.CardOrderTopupFragmentArgs
import app.cardorder.topup.CardOrderTopupViewModel
import app.cardorder.topup.EditFeaturesNavigator
import app.cardorder.topup.InterruptNavigator
import app.cardorder.topup.MainGraphNavigator
import app.cardorder.topup.ToTopUpNavigator
import app.cardorder.topup.TopUpEventObserver
import app.databinding6.BaseCardDetailsHeaderBinding
import app.lifecycle.MainApplication
import app.ui.listeners.FragmentClickListener
import app.order.navigation.OrderStepConstants
import app.order.navigation.ScreenComponent
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import compat.util.Concat as Strings
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects

class CardOrderTopupFragment : BaseBindingFragment<CardOrderTopupViewModel, BaseCardDetailsHeaderBinding>(CardOrderTopupViewModel::class.java, R.layout.card_order_topup_fragment) {

    val screenType = Screen.CARD_ORDER_TOPUP

    override val screen get() = screenType
    /**
     * A missing key yields null instead of throwing, and a key stored with a null value also
     * yields null; only a type that is neither Parcelable nor Serializable throws, and a value of
     * another type fails the cast.
     */
    val membershipPlanOrder by lazy {
        val bundle = requireArguments()
        val order: MembershipPlanOrder?
        if (bundle.apply { classLoader = CardOrderTopupFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
            if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
                && !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
            ) {
                throw UnsupportedOperationException(
                    Strings.concat(
                        MembershipPlanOrder::class.java.name,
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
            order = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
        } else {
            order = null
        }
        order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val index = OrderStepConstants.INITIAL_INDEX
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val screenComponent = ScreenComponent(
            SavedStateHolder(this),
            appComponent,
            null
        )
        val eventTracker = screenComponent.component.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = screenComponent.viewModelFactory()
        val detailsState = screenComponent.component.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsState
        // Every field above must be assigned before this call so they are in place when the base
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 6))
        observeData(viewModel.passcodeEvent, ToTopUpNavigator(this))
        observeData(viewModel.orderEvent, EditFeaturesNavigator(this))
        observeData(viewModel.noTopupEvent, MainGraphNavigator(this))
        observeData(viewModel.closeEvent, InterruptNavigator(this))
        observeData(viewModel.topupEvent, TopUpEventObserver(this))
        // Called after all five observers are registered; stores null when no order argument was
        // given.
        viewModel.selectedOrder.setValue(this.membershipPlanOrder)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
