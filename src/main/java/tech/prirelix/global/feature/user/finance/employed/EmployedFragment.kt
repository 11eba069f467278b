/*
 * A fragment in the onboarding base that builds its dependencies in onCreate and binds
 * EmployedViewModel into the content binding. It forwards each goNextEvent value to
 * NavigateToExpectedFunds. Its title resource comes from getTitleRes. The binding and observer are
 * set up only after super.onViewCreated, because the base fragment's setup has to run first.
 */
package tech.prirelix.global.feature.user.finance.employed

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.databinding2.TextPairBinding
import app.finance.employed.EmployedViewModel
import app.finance.employed.NavigateToExpectedFunds
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import java.util.Objects
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class EmployedFragment : BaseOnboardingFragment<EmployedViewModel, TextPairBinding>(
    EmployedViewModel::class.java,
    R.layout.onb_finance_employed_details_fragment
) {
    override val screen: Screen = Screen.FINANCE_EMPLOYED

    override fun getTitleRes(): Int = R.string.finance_title_occupation

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        contentBinding.viewModel = viewModel
        // The view lifecycle lets layout expressions follow LiveData and stops them once this view
        // is destroyed.
        contentBinding.lifecycleOwner = viewLifecycleOwner

        observeData(
            viewModel.goNextEvent,
            NavigateToExpectedFunds(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // If the component returns null, requireNonNull throws at once with this message instead
        // of leaving a null field.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // super.onCreate comes last, so the tracker, factory and error handler are already
        // assigned whenever the base class reads them.
        super.onCreate(savedInstanceState)
    }
}
