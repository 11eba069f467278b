/*
 * A fragment in the onboarding base that binds OccupationViewModel to its content layout and
 * routes navigateEvents to OccupationNavigateLambda. Its dependencies are built and assigned in
 * onCreate ahead of the base class's onCreate. The binding and observer are set up after
 * super.onViewCreated, so the base view setup comes first.
 */
package tech.prirelix.global.feature.user.finance.occupation

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.databinding2.ToolbarContentBinding
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import java.util.Objects
import occupation.OccupationNavigateLambda
import occupation.OccupationViewModel
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class OccupationFragment : BaseOnboardingFragment<OccupationViewModel, ToolbarContentBinding>(
    OccupationViewModel::class.java,
    R.layout.onb_finance_occupation_fragment
) {
    override val screen: Screen = Screen.FINANCE_OCCUPATION

    override fun getTitleRes(): Int = R.string.finance_title_employment_status

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewModel = viewModel
        // Layout expressions observe LiveData only while this view's lifecycle is active.
        contentBinding.lifecycleOwner = viewLifecycleOwner

        observeData(
            viewModel.navigateEvents,
            OccupationNavigateLambda(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // requireNonNull makes a null from the component fail here with the given message rather
        // than as a null field later.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Calling super last keeps the dependency fields set before the base class's creation
        // logic runs.
        super.onCreate(savedInstanceState)
    }
}
