/*
 * A fragment in the onboarding base that binds AccountPurposeViewModel to its content layout and
 * forwards uiEvent values to OccupationNavigation. onCreate builds the dependencies and assigns
 * them before the base class's onCreate. onViewCreated does its wiring once the base view setup is
 * done.
 */
package tech.prirelix.global.feature.user.finance.purpose

import android.os.Bundle
import android.view.View
import app.account.purpose.AccountPurposeViewModel
import app.account.purpose.OccupationNavigation
import app.analytics.screen.Screen
import app.databinding2.TwoTextBinding
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import java.util.Objects
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class AccountPurposeFragment : BaseOnboardingFragment<AccountPurposeViewModel, TwoTextBinding>(
    AccountPurposeViewModel::class.java,
    R.layout.onb_finance_account_purpose_fragment
) {
    override val screen: Screen = Screen.CITIZEN_ACCOUNT_PURPOSE_SCREEN

    override fun getTitleRes(): Int = R.string.onboarding_title_accountPurpose

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This layout's variable takes the view model through setTextModel, not through a
        // viewModel property as on the sibling screens.
        contentBinding.setTextModel(viewModel)
        contentBinding.lifecycleOwner = viewLifecycleOwner
        observeData(
            viewModel.uiEvent,
            OccupationNavigation(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // requireNonNull throws a NullPointerException with this message when the component
        // returns null.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The assignments above come first so the base class's onCreate sees them set.
        super.onCreate(savedInstanceState)
    }
}
