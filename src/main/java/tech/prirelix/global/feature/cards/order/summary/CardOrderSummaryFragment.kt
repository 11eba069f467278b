/*
 * Shows the summary of a membership plan order passed in the fragment arguments, listing its items
 * in a RecyclerView. onCreate builds a ScreenComponent and fills listenerRegistry,
 * viewModelFactory and navigatorFactory before calling super.onCreate. onViewCreated binds the
 * view model, wires the toolbar and list adapter, registers three view-model observers and only
 * then pushes the order into planOrderLiveData. The order is read lazily, so its validation first
 * runs when the view is created.
 */
package tech.prirelix.global.feature.cards.order.summary

import app.recyclerview.adapters.HeaderFooterAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ui.base.BaseBindingFragment
import app.cardorder.topup.CardOrderSummaryFragmentArgs
import app.cardorder.topup.CardOrderSummaryViewModel
import app.cardorder.topup.OrderCardAdapter
import app.cardorder.topup.ShowInterruptCautionAction
import app.cardorder.topup.ShowPlanOrderAction
import app.cardorder.topup.SubmitListAction
import app.databinding6.CardOrderSummaryFragmentBinding
import cybelor.RetakeClickListener
import app.lifecycle.MainApplication
import app.order.navigation.OrderStepConstants
import app.order.navigation.ScreenComponent
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import compat.util.Concat as Strings
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects

class CardOrderSummaryFragment : BaseBindingFragment<CardOrderSummaryViewModel, CardOrderSummaryFragmentBinding>(CardOrderSummaryViewModel::class.java, R.layout.card_order_summary_fragment) {

    val screenType = Screen.CARD_ORDER_ISSUED

    override val screen get() = screenType
    /**
     * The checks run in order: a missing key, then a type that is neither Parcelable nor
     * Serializable, then a null value each throw; a stored value of another type fails the cast
     * with ClassCastException. The result is cached for the fragment's lifetime.
     */
    val membershipPlanOrder by lazy {
        val bundle = requireArguments()
        // The bundle's class loader is set first so that the stored order object can be
        // unmarshalled with the app's classes.
        if (!bundle.apply { classLoader = CardOrderSummaryFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
            throw IllegalArgumentException("Required argument \"membershipPlanOrder\" is missing and does not have an android:defaultValue")
        }
        // This tests the declared class rather than the stored value, so it gives the same result
        // on every call.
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
        val order = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
        if (order == null) {
            throw IllegalArgumentException("Argument \"membershipPlanOrder\" is marked as non-null but was passed a null value.")
        }
        order
    }
    /**
     * Both adapters are lazy, so one pair serves the fragment for its whole life and the list gets
     * the same HeaderFooterAdapter again after the view is recreated.
     */
    val orderCardAdapter by lazy { OrderCardAdapter() }
    val adapter by lazy {
        HeaderFooterAdapter(orderCardAdapter)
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
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(RetakeClickListener(this, 7))
        binding.planList.adapter = adapter
        observeData(viewModel.orderEvents, ShowPlanOrderAction(this))
        observeData(viewModel.summaryItemsLiveData, SubmitListAction(this))
        observeData(viewModel.showPriceLiveData, ShowInterruptCautionAction(this))
        // Set after the observers above are registered; this is the first read of
        // membershipPlanOrder, so a bad argument throws here.
        viewModel.planOrderLiveData.setValue(this.membershipPlanOrder)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
