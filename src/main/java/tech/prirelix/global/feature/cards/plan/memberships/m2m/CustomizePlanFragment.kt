/*
 * Lists the plans a user can customize, starting from an optional plan order taken from the
 * fragment arguments. onCreate assigns the injected dependencies before the base class runs.
 * onViewCreated binds the view model, attaches the adapter and pushes the order into the view
 * model, then subscribes handlers to the navigation stream and the plan-item stream.
 */
package tech.prirelix.global.feature.cards.plan.memberships.m2m

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.plan.customize.CustomizePlanAdapter
import app.plan.customize.CustomizePlanFragmentArgs
import app.plan.customize.CustomizePlanViewModel
import app.plan.customize.PlanSelectionHandler
import app.plan.customize.PlansObserver
import app.databinding6.CardListBinding
import format.AmountFormatter
import app.order.navigation.ScreenComponent
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import java.io.Serializable
import java.util.Objects

class CustomizePlanFragment : BaseBindingFragment<CustomizePlanViewModel, CardListBinding>(
    CustomizePlanViewModel::class.java,
    R.layout.customize_plan_fragment,
) {

    override val screen: Screen
        get() = Screen.CARD_PROMO_SELECT_PLAN

    /**
     * This argument is optional: a missing key gives null, and the type check and bundle read run
     * only when the key exists. The result is wrapped in CustomizePlanFragmentArgs once and
     * cached.
     */
    private val orderArgs by lazy {
        val bundle = requireArguments()
        bundle.classLoader = CustomizePlanFragmentArgs::class.java.classLoader
        val order: MembershipPlanOrder?
        if (bundle.containsKey("membershipPlanOrder")) {
            if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) &&
                !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
            ) {
                throw UnsupportedOperationException(
                    MembershipPlanOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            order = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
        } else {
            order = null
        }
        CustomizePlanFragmentArgs(order)
    }
    /**
     * Built on first use in onViewCreated, after onCreate has supplied the view-model factory. It
     * gets the same view model as the fragment's binding.
     */
    val adapter: CustomizePlanAdapter by lazy { CustomizePlanAdapter(viewModel, AmountFormatter()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(FragmentModule(this), appComponent)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Sending the toolbar click through the back-press dispatcher runs the same registered
        // callbacks as the system back button, instead of navigating directly.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.cardsList.adapter = adapter
        // This value is null when no order was passed. The observers are registered only after it
        // is set, so they start from this value.
        viewModel.selectedPlanOrder.value = orderArgs.membershipPlanOrder
        observeData(viewModel.navigationEvents, PlanSelectionHandler(this))
        observeData(viewModel.planItems, PlansObserver(this))
    }
}
