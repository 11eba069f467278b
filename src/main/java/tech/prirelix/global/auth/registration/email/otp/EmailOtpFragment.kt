/*
 * Collects the code sent to the user's email on an OTP entry screen, using a pin-code binding and
 * EmailOtpViewModel set up by BaseOnboardingFragment with the shared OTP layout. onCreate fills
 * the analytics tracker, navigation helper, session store and event sink from a new auth component
 * before super runs. onViewCreated binds the layout to the view model and hands it the email and
 * OTP token, which are parsed lazily from the arguments. It then wires submission, the switch to
 * the phone screen and the OTP keyboard.
 */
package tech.prirelix.global.auth.registration.email.otp

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import authdi.AuthComponentFactory
import app.ui.base.BaseOnboardingFragment
import core.AuthKeyboardHelper
import core.DependencyHolder
import app.binding3.PinCodeBinding as EmailOtpBinding
import app.di.component.TransactionDetailsView
import emailotp.EmailOtpFragmentArgs
import emailotp.EmailOtpViewModel
import keyboard.OtpKeyboardListener
import app.fragment.navigateSafely as navigateTo
import app.analytics.screen.Screen as AnalyticsScreen
import tech.prirelix.global.R
import viewext.hide
import java.util.Objects

class EmailOtpFragment :
    BaseOnboardingFragment<EmailOtpViewModel, EmailOtpBinding>(
        EmailOtpViewModel::class.java,
        R.layout.auth_common_otp_content
    ) {

    override val screen = AnalyticsScreen.AUTH_EMAIL_OTP

    override fun getTitleRes(): Int = R.string.auth_title_emailOtpVerification

    // Parses the navigation arguments and keeps the email
    private val email by lazy {
        val bundle = requireArguments()
        bundle.classLoader = EmailOtpFragmentArgs::class.java.classLoader
        // Both email and otpToken must be present and non-null whichever property is read, so one
        // missing key makes the first access throw IllegalArgumentException.
        if (!bundle.containsKey("email")) {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
        }
        val emailArg = bundle.getString("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
        }
        val otpTokenArg = bundle.getString("otpToken")
            ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
        EmailOtpFragmentArgs(emailArg, otpTokenArg).email
    }

    // Parses the navigation arguments and keeps the OTP token
    private val otpToken by lazy {
        val bundle = requireArguments()
        bundle.classLoader = EmailOtpFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("email")) {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
        }
        val emailArg = bundle.getString("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
        }
        val otpTokenArg = bundle.getString("otpToken")
            ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
        EmailOtpFragmentArgs(emailArg, otpTokenArg).otpToken
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = DependencyHolder.component()
        val component = AuthComponentFactory.create(appComponent, TransactionDetailsView::class.java, appComponent, null)
        analyticsTracker = Objects.requireNonNull(
            component.appComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        navigationHelper = component.navigationHelper()
        sessionStore = Objects.requireNonNull(
            component.appComponent.sessionStore(),
            "Cannot return null from a non-@Nullable component method"
        )
        eventSink = Objects.requireNonNull(
            component.appComponent.eventSink(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called last, so the base class's onCreate finds the injected fields already assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.apply {
            // Ties bound LiveData to the view's lifecycle, so updates stop once the view is
            // destroyed even if the fragment stays alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModel()
        }
        // postValue delivers on the main thread later, so the view model does not hold these
        // values yet when this method returns; reading them here also triggers the argument
        // parsing.
        viewModel().email.postValue(email)
        viewModel().otpToken.postValue(otpToken)

        // Hides the pin view before leaving for the phone screen through a plain action id that
        // carries no arguments.
        observe(viewModel().toPhoneClick) {
            contentBinding.pinView.hide()
            navigateTo(ActionOnlyNavDirections(R.id.to_phone))
        }
        // Submit asks the view model to act on the entered code instead of reading the pin view
        // here.
        contentBinding.submitButton.setOnClickListener { viewModel.onOtpReady() }
        AuthKeyboardHelper.attach(contentBinding.pinView, OtpKeyboardListener.create())
        // Focus goes to the pin view after the keyboard helper is attached, so typing starts in
        // it.
        contentBinding.pinView.requestFocus()
    }
}
