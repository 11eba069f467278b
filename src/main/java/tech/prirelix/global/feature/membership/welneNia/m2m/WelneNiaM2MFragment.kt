/*
 * Shows a screen whose list is filled from the view model's subConfigs stream and whose cancel and
 * reactivate events lead to navigation. onCreate builds a membership component from the core
 * component and fills the injected fields before the base class runs. onViewCreated then wires the
 * binding, attaches one adapter to the list and subscribes to three streams. The adapter and the
 * binding are given the same view model, so list rows and screen bindings act on one state.
 */
package tech.prirelix.global.feature.membership.welneNia.m2m

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import app.databinding4.AbstractMembershipBinding
import injection.Injector
import membershipdi.DaggerMembershipComponent
import b70.ToCancelPlanArgs as CancelPlanDirections
import b70.WelneNiaAdapter
import b70.WelneNiaM2MViewModel
import b70.ToReactivatePlanArgs as ReactivatePlanDirections
import app.fragment.navigateSafely
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class WelneNiaM2MFragment : BaseBindingFragment<WelneNiaM2MViewModel, AbstractMembershipBinding>(
    layoutRes = R.layout.membership_limits_m2m_fragment,
    viewModelClass = WelneNiaM2MViewModel::class.java,
) {

    override val screen: Screen = Screen.ME_SECTION_LIMITS_M2M_SCREEN

    /**
     * Built on first access in onViewCreated and kept for the fragment's whole life, so a
     * recreated view gets this same adapter again.
     */
    val adapter by lazy {
        WelneNiaAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies
        val coreComponent = Injector.coreComponent()
        // Throws NullPointerException at once if there is no core component, before the generated
        // component is built from it.
        Objects.requireNonNull(coreComponent)
        val component = DaggerMembershipComponent(coreComponent)
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.coreComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The three fields are set before super.onCreate so they are already in place while the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelneNiaM2MFragment.viewModel

            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            list.adapter = adapter

        }
        // Each emission of subConfigs hands the new item list to the adapter.
        observeData(viewModel.subConfigs) { items ->
            adapter.submitList(items)
        }

        // Each event carries the plan type, which becomes the argument of the matching
        // destination.
        observeData(viewModel.cancelPlanEvent) { type: MembershipPlanType ->
            navigateSafely(CancelPlanDirections(type))
        }

        observeData(viewModel.reactivatePlanEvent) { type: MembershipPlanType ->
            navigateSafely(ReactivatePlanDirections(type))
        }

    }






}
