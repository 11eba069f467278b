/*
 * A fragment in the onboarding base that binds NordeRoViewModel to its content layout and passes
 * each saveDone value to NavigateToOverseasLambda. onCreate assigns analyticsTracker,
 * viewModelFactory and errorHandler from a freshly built component before the base class's
 * onCreate runs. onViewCreated then connects the binding and the observer after the base view
 * setup.
 */
package tech.prirelix.global.feature.user.finance.funds.source

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.databinding2.OnbFinanceSourceFundsFragmentBinding
import app.lifecycle.MainApplication
import app.nordero.NavigateToOverseasLambda
import app.nordero.NordeRoViewModel
import app.ui.base.BaseOnboardingFragment
import java.util.Objects
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class NordeRoFragment : BaseOnboardingFragment<NordeRoViewModel, OnbFinanceSourceFundsFragmentBinding>(
    NordeRoViewModel::class.java,
    R.layout.onb_finance_source_funds_fragment
) {

    override val screen = Screen.CITIZEN_SOURCE_FUNDS_SCREEN

    override fun getTitleRes(): Int = R.string.onboarding_toolbar_source

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewModel = viewModel
        // The view lifecycle owner ties layout LiveData updates to the view, not to the
        // longer-lived fragment.
        contentBinding.lifecycleOwner = viewLifecycleOwner

        observeData(
            viewModel.saveDone,
            NavigateToOverseasLambda(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // requireNonNull turns a null from the component into an immediate NullPointerException
        // with this message.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // super.onCreate is called only after the dependencies are assigned, so they are set for
        // anything the base class does during creation.
        super.onCreate(savedInstanceState)
    }
}
