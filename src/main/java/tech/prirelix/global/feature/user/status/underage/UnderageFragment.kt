package tech.prirelix.global.feature.user.status.underage

import android.os.Bundle
import android.view.View
import analytics.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import databinding.ScreenContentStateBinding2
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import systembars.setLightStatusBar
import tech.prirelix.global.R
import underage.UnderageDialogLambda
import underage.UnderageFragmentLambda1
import underage.UnderageSplashNavLambda
import underage.UnderageViewModel
import util.applyWindowInsets

internal class UnderageFragment: BaseBindingFragment<UnderageViewModel, ScreenContentStateBinding2>(
    UnderageViewModel::class.java, R.layout.onb_status_underage_fragment
) {

    override val activeListener = Screen.ONBOARDING_STATUS_UNDERAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        val registry = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        listenerRegistry = Objects.requireNonNull(
            registry.component.eventTracker,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = registry.viewModel
        navigatorFactory = Objects.requireNonNull(
            registry.component.componentFactory,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner

        viewModel.completionEvent.observeData(UnderageFragmentLambda1(this))
        viewModel.navigationEvent.observeData(UnderageDialogLambda(this))
        viewModel.logoutEvent.observeData(UnderageSplashNavLambda(this))
    }

    override fun applyInsets(view: View) {
        view.applyWindowInsets(UnderagePaddingFunction)
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }

}
