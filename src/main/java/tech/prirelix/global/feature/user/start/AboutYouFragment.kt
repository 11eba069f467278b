/*
 * Shows the about-you onboarding step and sends its view model's back and next events to separate
 * handlers. onCreate fills navigator, eventTracker, preferences and settings from a user component
 * built on the core component, then calls super.onCreate. Once the view exists, onViewCreated ties
 * the binding to the view model and the view lifecycle.
 */
package tech.prirelix.global.feature.user.start

import android.os.Bundle
import android.view.View
import app.ComponentHolder
import aboutyou.AboutYouViewModel
import aboutyou.NavigateBackHandler
import aboutyou.NavigateNextHandler
import core.CoreComponent
import extensions.applyWindowStyle
import java.util.Objects
import tech.prirelix.global.R
import tracking.PageType
import userbinding.AboutYouFragmentBinding
import user.UserComponentFactory
import base.BaseViewModelFragment

class AboutYouFragment : BaseViewModelFragment<AboutYouViewModel, AboutYouFragmentBinding>(
    AboutYouViewModel::class.java, R.layout.onb_start_about_you_fragment
) {
    override val pageType: PageType = PageType.USER_INFO_ABOUT_YOU

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the core component before the base class is created
        val coreComponent = ComponentHolder.coreComponent()
        UserComponentFactory.create(coreComponent, CoreComponent::class.java, coreComponent, null).also {
            navigator = Objects.requireNonNull(
                it.coreComponent.navigator(),
                "Cannot return null from a non-@Nullable component method"
            )
            eventTracker = it.eventTracker()
            preferences = Objects.requireNonNull(
                it.coreComponent.preferences(),
                "Cannot return null from a non-@Nullable component method"
            )
            settings = Objects.requireNonNull(
                it.coreComponent.settings(),
                "Cannot return null from a non-@Nullable component method"
            )
        }
        // This call comes only after the four fields are assigned, so the base class's onCreate
        // can rely on them.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as AboutYouFragmentBinding).also {
            it.viewModel = viewModel()
            it.lifecycleOwner = viewLifecycleOwner
        }

        observeEvent(viewModel().navigateToBack, NavigateBackHandler(this))

        observeEvent(viewModel().navigateToNext, NavigateNextHandler(this))
    }

    override fun configureWindow() {
        // applyWindowStyle acts on the activity's window, which this fragment shares with
        // everything else hosted in that activity.
        requireActivity().window.applyWindowStyle()
    }
}
