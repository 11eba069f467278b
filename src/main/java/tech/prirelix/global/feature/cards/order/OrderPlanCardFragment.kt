/*
 * Screen for choosing the design of a card for a membership plan. The plan type arrives as the
 * required "cardPlan" argument and is written into the view model each time the view is created.
 * The designs for the selected card fill a CardDesignAdapter, three radio buttons share one
 * checked-change listener, and order results go to OrderPlanFunction. onCreate wires screen
 * tracking, the view model factory and the navigator from a DaggerCardsComponent before calling
 * super.onCreate.
 */
package tech.prirelix.global.feature.cards.order

import app.analytics.screen.Screen as AnalyticsScreen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import app.ui.base.BaseBindingFragment
import app.databinding6.FormBaseBinding as OrderPlanCardFragmentBinding
import app.cardplan.CardDesignAdapter as OrderPlanCardAdapter
import app.cardplan.OrderPlanFunction
import app.lifecycle.MainApplication
import cardorder.OrderPlanCardCheckedChangeListener
import app.cardplan.OrderPlanCardFragmentArgs
import app.cardplan.OrderPlanCardViewModel
import cards.DaggerCardsComponent
import java.io.Serializable
import java.util.Objects
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class OrderPlanCardFragment :
    BaseBindingFragment<OrderPlanCardViewModel, OrderPlanCardFragmentBinding>(
        OrderPlanCardViewModel::class.java,
        R.layout.card_order_plan_card_fragment
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.CARD_ORDER_DESIGN

    /**
     * Read lazily on first use in onViewCreated. It throws IllegalArgumentException if the key is
     * missing or its value is null.
     */
    private val cardPlan by lazy {
        val bundle = requireArguments()
        bundle.classLoader = OrderPlanCardFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("cardPlan")) {
            throw IllegalArgumentException("Required argument \"cardPlan\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)
            && !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                "${MembershipPlanType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.get("cardPlan") as MembershipPlanType?
            ?: throw IllegalArgumentException("Argument \"cardPlan\" is marked as non-null but was passed a null value.")
    }

    /**
     * Built from the view model. Because it is lazy, the same instance is kept across view
     * recreations.
     */
    val adapter by lazy {
        OrderPlanCardAdapter(viewModel)
    }

    /**
     * One listener instance, holding this fragment, is shared by all three radio buttons.
     */
    val checkedListener: CompoundButton.OnCheckedChangeListener = OrderPlanCardCheckedChangeListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@OrderPlanCardFragment.viewModel)

            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

            recyclerView.adapter = adapter

            thirdRadio.setOnCheckedChangeListener(checkedListener)
            secondRadio.setOnCheckedChangeListener(checkedListener)
            firstRadio.setOnCheckedChangeListener(checkedListener)
        }

        // Each emitted list replaces the adapter's designs.
        observeData(viewModel.designsForSelectedCard, adapter::submitList)
        observeData(viewModel.orderResult, OrderPlanFunction(this))

        // Writing this on every view creation resets the selected plan to the argument when the
        // user returns to this screen.
        viewModel.selectedPlanType.value = cardPlan

        // If a card is already selected, its design id is marked in the adapter; when no card is
        // selected, nothing happens.
        viewModel.selectedCard.value?.let {
            adapter.pendingSelectedId = it.cardDesign.id
        }
    }
}
