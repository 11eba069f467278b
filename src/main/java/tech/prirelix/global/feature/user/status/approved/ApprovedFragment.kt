/*
 * Shows the approved onboarding status screen and turns its view model's events into navigation.
 * onCreate takes the event tracker, view model factory and navigator factory from the core
 * component, and only then calls super.onCreate. onViewCreated binds the view model, hands the
 * main button and the toolbar clicks onward, and observes three event streams: customer created,
 * logout and completion. applyInsets splits the system bar insets, padding the outer view on three
 * sides and giving the bottom inset to the root layout.
 */
package tech.prirelix.global.feature.user.status.approved

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.camera.photo.ActionClickListener
import app.lifecycle.MainApplication
import approved.ApprovedLogoutNavigateLambda
import approved.ApprovedRefreshLambda
import approved.ApprovedSplashNavigateLambda
import approved.ApprovedViewModel
import app.ui.base.BaseBindingFragment
import app.databinding2.ToolbarActivityBinding as ScreenToolbarContentActionBinding
import user.address.edit.ViewModelComponentFactory
import androidx.core.view.WindowInsetsCompat as ViewInsets
import java.util.Objects
import app.fragment.setLightStatusBar
import tech.prirelix.global.R
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.ui.util.applyBottomInset

class ApprovedFragment: BaseBindingFragment<ApprovedViewModel, ScreenToolbarContentActionBinding>(
    ApprovedViewModel::class.java, R.layout.onb_status_approved_fragment
) {

    override val screen = Screen.ONBOARDING_STATUS_APPROVED

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        val registry = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // Each requireNonNull fails fast with this message if the component returns null.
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
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // The click is only passed to the view model; the screen changes when an observed event
        // below fires.
        binding.button.setOnClickListener {
            viewModel.onSplashClicked()
        }

        observeData(viewModel.customerCreatedEvents, ApprovedSplashNavigateLambda(this))
        observeData(viewModel.logoutEvents, ApprovedLogoutNavigateLambda(this))
        observeData(viewModel.completionEvent, ApprovedRefreshLambda(this))

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 21))
    }

    override fun applyInsets(view: View) {
        // For system bars of left 0, top 48, right 0 and bottom 32, the view gets padding (0, 48,
        // 0, 0) and rootLayout receives the 32.
        view.applyWindowInsets { insetView, insets ->
            insetView.setPadding(
                insets.systemBarsLeft,
                insets.systemBarsTop,
                insets.systemBarsRight,
                0
            )
            binding.rootLayout.applyBottomInset(insets.systemBarsBottom)
            // Returning CONSUMED keeps these insets from being dispatched further to child views,
            // so they are applied once, here.
            ViewInsets.CONSUMED
        }
    }

    override fun updateSystemBars() {
        // Called through the base class's updateSystemBars hook; makes status bar icons dark for a
        // light background.
        requireActivity().window.setLightStatusBar()
    }

}
