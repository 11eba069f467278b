/*
 * Shows the underage onboarding status screen. onCreate fills the tracker and both factories from
 * the core component before super.onCreate, as the other status screens do. onViewCreated binds
 * the view model and routes three events: completion to NavigateToFaq, the navigation event to
 * UnderageDialogLambda and logout to UnderageSplashNavLambda. No click listeners are set in this
 * class. Insets use UnderagePaddingFunction, and the status bar is set to light.
 */
package tech.prirelix.global.feature.user.status.underage

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.OnbStatusUnderageFragmentBinding
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import app.fragment.setLightStatusBar
import tech.prirelix.global.R
import underage.UnderageDialogLambda
import underage.NavigateToFaq
import underage.UnderageSplashNavLambda
import underage.UnderageViewModel
import app.ui.util.applyWindowInsets

class UnderageFragment: BaseBindingFragment<UnderageViewModel, OnbStatusUnderageFragmentBinding>(
    UnderageViewModel::class.java, R.layout.onb_status_underage_fragment
) {

    override val screen = Screen.ONBOARDING_STATUS_UNDERAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        val registry = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // Fails here with this message if the component returns null.
        listenerRegistry = Objects.requireNonNull(
            registry.component.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = registry.viewModel
        navigatorFactory = Objects.requireNonNull(
            registry.component.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Binding to the view lifecycle prevents updates to a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        observeData(viewModel.completionEvent, NavigateToFaq(this))
        observeData(viewModel.navigationEvent, UnderageDialogLambda(this))
        observeData(viewModel.logoutEvent, UnderageSplashNavLambda(this))
    }

    override fun applyInsets(view: View) {
        // The bottom system bar inset is consumed without being applied as padding.
        view.applyWindowInsets(UnderagePaddingFunction)
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }

}
