/*
 * Runs the view model's awaitApproval wait and sends the user to whichever screen matches the
 * outcome event that fires: approved, rejected, underage or splash. onCreate first builds a
 * component and fills in the base class's listener registry, view model factory and navigator
 * factory, then lets the base setup run. onViewCreated binds the view model, starts the wait in
 * the view's coroutine scope and links each of the four events to its navigation action. The
 * toolbar, window insets and status bar style are also set here.
 */
package tech.prirelix.global.feature.user.status.wait

import android.os.Bundle
import android.view.View

import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.OnboardingBinding
import user.address.edit.ViewModelComponentFactory
import app.fragment.setLightStatusBar
import tech.prirelix.global.R
import daldavan.DaldaVanViewModel
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely

class DaldaVanFragment : BaseBindingFragment<DaldaVanViewModel, OnboardingBinding>(
    DaldaVanViewModel::class.java,
    R.layout.onb_status_wait_approval_fragment
) {

    override val screen: Screen = Screen.ONBOARDING_STATUS_WAITING

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment dependencies from the view model component
        val appComponent = MainApplication.component()
        val component = ViewModelComponentFactory.create(appComponent, appComponent, null)
        listenerRegistry = component.appComponent.listenerRegistry()
        viewModelFactory = component.createComponentRegistry()
        navigatorFactory = component.appComponent.navigatorProviderFactory()
        // The three fields are set before super.onCreate, so anything the base onCreate does with
        // them already sees them filled in.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout the view model and the view's lifecycle, so LiveData expressions in the
        // layout stop updating once this view is destroyed.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // This scope belongs to viewLifecycleOwner, so it is cancelled when the view is destroyed
        // and started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.awaitApproval()
        }

        // The outcome of the status check opens its screen.
        observeData(viewModel.navigateToApproved) { navigateSafely(ActionOnlyNavDirections(R.id.to_approved)) }
        // Each outcome builds argument-free directions from one action id and passes them to
        // navigateSafely.
        observeData(viewModel.navigateToRejected) { navigateSafely(ActionOnlyNavDirections(R.id.to_rejected)) }
        observeData(viewModel.navigateToUnderage) { navigateSafely(ActionOnlyNavDirections(R.id.to_underage)) }
        observeData(viewModel.navigateToSplash) { navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen)) }

        // The navigation button finishes the whole activity rather than stepping back one screen.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    override fun applyInsets(view: View) {
        // Pads the root by the system bar insets on the left, top and right, but always uses 0 at
        // the bottom. For example, a 24 px status bar and a 48 px navigation bar give a top
        // padding of 24 and a bottom padding of 0, so the content runs to the view's bottom edge.
        // The lambda returns the insets it received.
        view.applyWindowInsets { v, insets ->
            v.updatePadding(
                left = insets.systemBarsLeft,
                top = insets.systemBarsTop,
                right = insets.systemBarsRight,
                bottom = 0,
            )
            insets
        }
    }

    override fun updateSystemBars() {
        // Applies the light status bar style to the window of the hosting activity.
        requireActivity().window.setLightStatusBar()
    }
}
