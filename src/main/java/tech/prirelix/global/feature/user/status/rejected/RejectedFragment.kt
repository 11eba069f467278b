/*
 * Shows the rejected onboarding status screen. Setup in onCreate matches the approved screen: the
 * tracker and factories come from the core component before super.onCreate. onViewCreated binds
 * the view model and maps four view model events to handlers: completion, content, error and
 * logout. The toolbar navigation button asks the view model to log out rather than going back.
 * Insets go through RejectedPaddingFunction, which leaves the bottom unpadded.
 */
package tech.prirelix.global.feature.user.status.rejected

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.ContentStateBinding as ScreenContentStateBinding
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import app.status.rejected.ApprovedNavigation
import app.status.rejected.RejectedBackAction
import app.status.rejected.RejectedDialogAction
import app.status.rejected.RejectedViewModel
import app.status.rejected.SplashNavigation
import app.fragment.setLightStatusBar
import tech.prirelix.global.R
import app.ui.util.applyWindowInsets

class RejectedFragment: BaseBindingFragment<RejectedViewModel, ScreenContentStateBinding>(
    RejectedViewModel::class.java, R.layout.onb_status_rejected_fragment
) {

    override val screen = Screen.ONBOARDING_STATUS_REJECTED

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        val registry = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // Throws a NullPointerException with the given message if the component yields null.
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
        // Uses the view's lifecycle so bound observers end with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        observeData(viewModel.completionEvent, RejectedBackAction(this))
        observeData(viewModel.contentEvent, ApprovedNavigation(this))
        observeData(viewModel.errorEvent, RejectedDialogAction(this))
        observeData(viewModel.logoutEvent, SplashNavigation(this))

        // The view model decides what logout does; the resulting logoutEvent is handled by
        // SplashNavigation above.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onLogoutClicked()
        }
    }

    override fun applyInsets(view: View) {
        // Only the top, left and right system bar insets become padding; nothing here handles the
        // bottom inset.
        view.applyWindowInsets(RejectedPaddingFunction)
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }

}
