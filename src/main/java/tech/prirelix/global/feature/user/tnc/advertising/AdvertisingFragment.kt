/*
 * Shows the marketing opt-in onboarding step, titled by the onboarding opt-in string, and sends
 * the view model's navigation events to an AdvertisingNavigator. Its onCreate takes its
 * dependencies from an onboarding component built from the core component, then calls the base
 * onCreate.
 */
package tech.prirelix.global.feature.user.tnc.advertising

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseOnboardingFragment
import injection.CoreComponentHolder
import app.databinding2.OptInBindingBase as OnbTncAdvertisingFragmentBinding
import onboardingdi.OnboardingComponentFactory
import tech.prirelix.global.R
import text.LinkClickMovementMethod as TextLinkMovementMethod
import app.tnc.advertising.AdvertisingNavigator
import app.tnc.advertising.AdvertisingViewModel
import java.util.Objects

class AdvertisingFragment :
    BaseOnboardingFragment<AdvertisingViewModel, OnbTncAdvertisingFragmentBinding>(
        AdvertisingViewModel::class.java,
        R.layout.onb_tnc_advertising_fragment
    ) {

    override val screen = Screen.MARKETING_OPT_IN

    override fun getTitleRes(): Int = R.string.onboarding_label_optIn

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = CoreComponentHolder.coreComponent()
        // The same core component fills both of the first two parameters of the factory.
        val component = OnboardingComponentFactory.create(coreComponent, coreComponent, null)
        val eventTracker = component.coreComponent.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        // The tracker, the factory and the services are all assigned before super.onCreate, so
        // they are set when the base onCreate runs.
        listenerRegistry = eventTracker
        viewModelFactory = component.componentFactory()
        val fragmentServices = component.coreComponent.fragmentServices()
        Objects.requireNonNull(fragmentServices, "Cannot return null from a non-@Nullable component method")
        this.fragmentServices = fragmentServices
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.run {
            viewModel = this@AdvertisingFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Without a movement method a TextView ignores touches on link spans. This assignment
            // is what lets links in the checkbox label respond to taps.
            checkBox.movementMethod = TextLinkMovementMethod
        }

        observeData(viewModel.navigationEvent, AdvertisingNavigator(this))
    }

}
