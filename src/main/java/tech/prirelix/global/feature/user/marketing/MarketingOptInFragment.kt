/*
 * Shows the marketing opt-in onboarding page, with its title taken from a string resource.
 * onCreate builds a user component from the core component and fills the base class's navigator,
 * eventTracker, preferences and settings before calling super.onCreate. onViewCreated then ties
 * the binding to the view model and the view lifecycle, and hands navigate-further events to a
 * handler bound to this fragment.
 */
package tech.prirelix.global.feature.user.marketing

import android.os.Bundle
import android.view.View
import tech.prirelix.global.R
import optin.MarketingOptInViewModel
import optin.NavigateFurtherHandler
import app.ComponentHolder
import core.CoreComponent
import java.util.Objects
import links.TextLinkMovementMethod
import userbinding.FragmentMarketingOptInBinding
import user.UserComponentFactory
import base.BaseTitledViewModelFragment
import tracking.PageType

class MarketingOptInFragment :
    BaseTitledViewModelFragment<MarketingOptInViewModel, FragmentMarketingOptInBinding>(
        MarketingOptInViewModel::class.java,
        R.layout.onb_marketing_opt_in
    ) {
    override val pageType: PageType
        get() = PageType.MARKETING_OPT_IN
    override val titleRes: Int
        get() = R.string.onboarding_label_optIn

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the core component before the base class is created
        val coreComponent = ComponentHolder.coreComponent()
        UserComponentFactory.create(coreComponent, CoreComponent::class.java, coreComponent, null).also {
            // Objects.requireNonNull throws a NullPointerException with this message if the core
            // component returns null, so a missing dependency fails here rather than later.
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
        // This call comes last so that the base class's onCreate sees all four fields already
        // assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().also {
            it.viewModel = viewModel()
            it.lifecycleOwner = viewLifecycleOwner
            // Touches on the opt-in text are routed through the shared TextLinkMovementMethod
            // instance, so its spans can respond to taps.
            it.optInText.movementMethod = TextLinkMovementMethod.instance
        }

        observeEvent(viewModel().navigateFurther, NavigateFurtherHandler(this))
    }
}
