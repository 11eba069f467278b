/*
 * Phone-number entry screen of registration: it builds the auth dependency component, fills the
 * base fragment's injected fields, then binds the layout to a PhoneViewModel and hands each
 * otpEvent to OtpSentNavigation. The fields are assigned in onCreate before super.onCreate, and
 * the binding uses the resulting view model, so onViewCreated depends on that order.
 */
package tech.prirelix.global.auth.registration.phone

import android.os.Bundle
import android.view.View
import app.ui.base.BaseOnboardingFragment
import app.binding3.BasePhoneBinding
import di.DaggerAuthComponent
import injection.CoreComponentHolder
import java.util.Objects
import app.factories.OtpSentNavigation
import app.factories.PhoneViewModel
import app.analytics.screen.Screen
import tech.prirelix.global.R

class PhoneFragment : BaseOnboardingFragment<PhoneViewModel, BasePhoneBinding>(
    PhoneViewModel::class.java, R.layout.auth_phone_fragment
) {

    override val screen: Screen = Screen.AUTH_PHONE

    override fun getTitleRes() = R.string.auth_label_mobileNumber

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base class creates the view model
        val coreComponent = CoreComponentHolder.coreComponent()
        // A null core component throws a NullPointerException here, before any injected field is
        // assigned.
        Objects.requireNonNull(coreComponent)
        val component = DaggerAuthComponent(coreComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.coreComponent.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.coreComponent.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding3.viewModel = viewModel
        binding3.lifecycleOwner = viewLifecycleOwner
        // Applies the view model and lifecycle owner to the layout immediately instead of waiting
        // for the next frame.
        binding3.executePendingBindings()
        observeData(viewModel.otpEvent, OtpSentNavigation(this))
    }
}
