/*
 * Shows the screen saying that a verification email was sent during a rebind, then forwards to the
 * code entry step. EmailRebindSentFragment reuses BaseOtpSentFragment for its layout and view
 * model and replaces the message text. When the view model's completionEvent fires, it navigates
 * to the OTP verify screen with the same email and otp token it received. Arguments are checked
 * the same way as on the code entry screen, and dependencies are wired in onCreate before the base
 * class starts.
 */
package tech.prirelix.global.auth.signin.email.otp

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.di.component.TransactionDetailsView
import emailotp.ActionEmailRebindSentToOtpVerify
import emailotp.EmailRebindSentFragmentArgs
import app.auth.registration.BaseOtpSentFragment
import authdi.AuthComponentFactory
import java.util.Objects
import app.fragment.navigateSafely as navigateForward
import tech.prirelix.global.R
import core.DependencyHolder

class EmailRebindSentFragment : BaseOtpSentFragment() {

    override val screen: Screen get() = Screen.AUTH_EMAIL_REBIND_SENT

    /**
     * Both arguments are parsed only on first use, inside the completion callback, so a bad bundle
     * surfaces when the event fires, not when the screen opens.
     */
    private val emailArg: String by lazy { argsFromBundle().email }

    private val otpTokenArg: String by lazy { argsFromBundle().otpToken }

    // Reads and validates the navigation arguments passed to this screen.
    private fun argsFromBundle(): EmailRebindSentFragmentArgs {
        val bundle = requireArguments()
        bundle.classLoader = EmailRebindSentFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("email")) {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
        }
        val email = bundle.getString("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
        }
        val otpToken = bundle.getString("otpToken")
            ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
        return EmailRebindSentFragmentArgs(email, otpToken)
    }

    // Injects the base fragment's dependencies before it is set up.
    override fun onCreate(bundle: Bundle?) {
        val appComponent = DependencyHolder.appComponent()
        val component = AuthComponentFactory.create(appComponent, TransactionDetailsView::class.java, appComponent, null)
        // Each lookup throws a NullPointerException with this message if the component returns
        // null.
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.appComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        loadingHandler = Objects.requireNonNull(
            component.appComponent.loadingHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The base onCreate runs after the four assignments so it finds them in place.
        super.onCreate(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This overwrites whatever message the base layout shows with the email-sent string.
        this.binding.messageText.text =
            getString(R.string.auth_label_verificationEmailSent)
        with(viewModel) {
            // The event's value is not read; the fragment passes its own email and otp token
            // unchanged to the verify screen.
            observe(completionEvent) {
                navigateForward(
                    ActionEmailRebindSentToOtpVerify(
                        emailArg,
                        otpTokenArg
                    )
                )
            }
        }
    }
}
