/*
 * Shows the details of one membership plan in a recycler list and passes each of the view model's
 * event streams to a handler object. The plan type comes from the fragment arguments, is checked
 * lazily, and is pushed into the view model when the view is created; the observers registered
 * right after that push drive the rest of the screen. Dependencies are assigned in onCreate before
 * the base class runs. The toolbar, the close button and the overridden hook all go through
 * navigateBack, which either leaves the graph or does a plain navigateUp.
 */
package tech.prirelix.global.feature.cards.plan.memberships

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.benefit.BenefitAdapter
import app.databinding6.RecyclerScreenBinding
import app.membership.plan.BackNavigator
import app.membership.plan.PlanDetailsFragmentArgs
import app.membership.plan.PlanDetailsViewModel
import app.membership.plan.PlanTypeCardNavigator
import app.membership.plan.PlanTypeLabelMapper
import app.membership.plan.RenderPlanCardsHandler
import app.membership.plan.SendEventHandler
import app.membership.plan.ShowPlanDetailsHandler
import app.membership.plan.StudentFlowNavigator
import app.membership.plan.SubmitPlansHandler
import app.order.navigation.ScreenComponent
import module.FragmentModule
import app.navigation.StageNavigator
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable
import java.util.Objects

class PlanDetailsFragment : BaseBindingFragment<PlanDetailsViewModel, RecyclerScreenBinding>(
    PlanDetailsViewModel::class.java,
    R.layout.card_plan_details_fragment
) {

    /**
     * Created on first access, which happens when onViewCreated attaches it to the recycler.
     */
    val adapter by lazy { BenefitAdapter() }
    /**
     * Read from the arguments on first access only and cached after that. requireArguments throws
     * if the fragment has no arguments, and a missing key or a null value throws
     * IllegalArgumentException, so bad navigation input fails on the first read in onViewCreated.
     */
    val planType: MembershipPlanType by lazy {
        val bundle = requireArguments()
        // The class loader lets the bundle unparcel the app's own MembershipPlanType class.
        bundle.classLoader = PlanDetailsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("membershipPlanType")) {
            throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
        }
        // This check looks only at the class, not at the bundle contents, so it gives the same
        // result on every call.
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val type = bundle.get("membershipPlanType") as MembershipPlanType?
            ?: throw IllegalArgumentException("Argument \"membershipPlanType\" is marked as non-null but was passed a null value.")
        if (bundle.containsKey("shouldLeaveGraphOnBack")) {
            bundle.getBoolean("shouldLeaveGraphOnBack")
        }
        type
    }

    override val screen: Screen
        get() = Screen.CARD_ORDER_DESIGN

    /**
     * Built lazily because findNavController needs the fragment to be attached to a navigation
     * host.
     */
    val stageNavigator: StageNavigator by lazy { StageNavigator(NavHostFragment.findNavController(this), true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event tracker, view-model factory and error handler are assigned before
        // super.onCreate, so they are already set when the base onCreate runs. A null from the
        // component fails here with a NullPointerException.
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
        // With the view lifecycle as owner, the layout's bindings stop observing once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        binding.recyclerView.adapter = adapter
        // Setting the plan first forces the lazy argument read, so a bad argument throws before
        // any observer is registered. Each following line subscribes one view-model stream to a
        // handler built with this fragment.
        viewModel.selectedPlan.value = planType
        observeData(viewModel.planEvent, PlanTypeLabelMapper(this))
        observeData(viewModel.planApprovedEvent, PlanTypeCardNavigator(this))
        observeData(viewModel.eligibilityDeniedEvent, ShowPlanDetailsHandler(this))
        observeData(viewModel.notApprovedEvent, StudentFlowNavigator(this))
        observeData(viewModel.onboardingEvent, BackNavigator(this))
        observeData(viewModel.onboardingStatusEvent, SendEventHandler(this))
        observeData(viewModel.planBenefits, SubmitPlansHandler(this))
        observeData(viewModel.includedFeatures, RenderPlanCardsHandler(this))
    }

    /**
     * Always returns true after starting the back navigation.
     */
    override fun isQuizCompletion(): Boolean {
        navigateBack()
        return true
    }

    /** The toolbar's close button (app.camera.photo.FragmentClickListener case 8). */
    fun onCloseClicked() = navigateBack()

    /**
     * Checks the arguments again on every call, using the same rules as planType, then reads the
     * optional shouldLeaveGraphOnBack flag, which is false when the key is absent.
     */
    private fun navigateBack() {
        val bundle = requireArguments()
        bundle.classLoader = PlanDetailsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("membershipPlanType")) {
            throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if ((bundle.get("membershipPlanType") as MembershipPlanType?) == null) {
            throw IllegalArgumentException("Argument \"membershipPlanType\" is marked as non-null but was passed a null value.")
        }
        val shouldLeaveGraphOnBack =
            if (bundle.containsKey("shouldLeaveGraphOnBack")) bundle.getBoolean("shouldLeaveGraphOnBack") else false
        // For example, arguments with shouldLeaveGraphOnBack = true run the backFromGraph action
        // with an empty bundle and no options; without the key the fragment pops up one level with
        // navigateUp.
        if (shouldLeaveGraphOnBack) {
            NavHostFragment.findNavController(this).navigate(R.id.backFromGraph, Bundle(), null)
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
