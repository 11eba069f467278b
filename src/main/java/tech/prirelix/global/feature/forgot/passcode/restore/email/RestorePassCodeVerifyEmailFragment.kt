/*
 * Runs the email code check in the passcode restore flow. In onCreate it sets the base class's
 * tracker, factory and store fields from the app and forgotten-passcode components before calling
 * super, then passes the email and token from the fragment arguments to the view model. In
 * onViewCreated it binds the layout, sends the typed code to verify on button tap, attaches the
 * keyboard helper, focuses the field and hands each verify result to VerifyEmailResultHandler.
 */
package tech.prirelix.global.feature.forgot.passcode.restore.email

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.analytics.screen.Screen as AnalyticsScreen

import app.ui.base.BaseOnboardingFragment

import app.di.DaggerForgotPassCodeComponent

import core.DependencyHolder
import core.AuthKeyboardHelper

import java.util.Objects

import keyboard.OtpKeyboardListener

import passcodebinding.ForgotPasscodeVerifyEmailFragmentBinding

import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpData

import verifyemail.RestorePassCodeVerifyEmailViewModel
import verifyemail.VerifyEmailResultHandler

import views.focusAndShowKeyboard

class RestorePassCodeVerifyEmailFragment() :
    BaseOnboardingFragment<RestorePassCodeVerifyEmailViewModel, ForgotPasscodeVerifyEmailFragmentBinding>(
        RestorePassCodeVerifyEmailViewModel::class.java,
        R.layout.forgot_passcode_verify_email_fragment
    ) {
    override val screen: AnalyticsScreen = AnalyticsScreen.CHANGE_EMAIL_OTP
    override fun getTitleRes(): Int = R.string.forgotPassCode_label_emailVerification

    /**
     * Read on first access, which happens in onCreate; requireArguments throws if no arguments are
     * set, and the cast throws if the entry is missing or is not an EmailOtpData.
     */
    private val otpData: EmailOtpData by lazy {
        requireArguments().getParcelable<Parcelable>(OTP_DATA_KEY) as EmailOtpData
    }

    companion object {

        private const val OTP_DATA_KEY = "otp_data"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = DependencyHolder.appComponent()
        // The forgotten-passcode component builds the view models of the restore screens
        val component = DaggerForgotPassCodeComponent(appComponent)

        // requireNonNull throws a NullPointerException with this message if the component returns
        // null, so a missing binding fails here rather than later.
        listenerRegistry = Objects.requireNonNull(
            appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )

        // These fields are assigned before super.onCreate so they are set when the base class's
        // onCreate runs; viewModel is read only after that call.
        viewModelFactory = component.viewModelFactory()
        sessionStore = Objects.requireNonNull(
            appComponent.sessionStore(),
            "Cannot return null from a non-@Nullable component method"
        )
        eventSink = Objects.requireNonNull(
            appComponent.eventSink(),
            "Cannot return null from a non-@Nullable component method"
        )

        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including after recreation, so the view model gets the same
        // email and token again each time.
        viewModel.setup(otpData.email, otpData.otpToken)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.contentBinding.apply {
            setViewModel(this@RestorePassCodeVerifyEmailFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)

            // The text is read when the button is tapped and passed exactly as typed, with no
            // trimming or length check here.
            btnVerify.setOnClickListener { this@RestorePassCodeVerifyEmailFragment.viewModel.verify(otpEt.text.toString()) }
        }

        AuthKeyboardHelper.attach(binding.otpEt, OtpKeyboardListener.create())
        // Focus the OTP field and bring up the keyboard
        lifecycleScope.focusAndShowKeyboard(this, binding.otpEt)
        observe(viewModel.verifyResult, VerifyEmailResultHandler(this))
    }

}
