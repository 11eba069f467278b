/*
 * Shows a message that a verification email was sent, on top of BaseOtpSentFragment, and moves to
 * the email OTP screen once the view model's completion event fires. onCreate fills the analytics
 * tracker, navigation helper, session store and event sink from a newly built auth component
 * before the base class runs. The email and OTP token are read lazily from the fragment arguments,
 * and both go into the navigation directions.
 */
package tech.prirelix.global.auth.registration.email

import android.os.Bundle
import android.view.View
import app.auth.registration.BaseOtpSentFragment
import authdi.AuthComponentFactory
import core.DependencyHolder
import app.di.component.TransactionDetailsView
import emailsent.EmailSentFragmentArgs
import emailsent.ToEmailOtpDirections
import app.fragment.navigateSafely as navigateTo
import app.analytics.screen.Screen as AnalyticsScreen
import tech.prirelix.global.R
import java.util.Objects

class EmailSentFragment : BaseOtpSentFragment() {

    // Parses the navigation arguments and keeps the email
    private val email by lazy {
        val bundle = requireArguments()
        bundle.classLoader = EmailSentFragmentArgs::class.java.classLoader
        // Both keys must be present and non-null even though only the email is kept, so a bundle
        // missing either email or otpToken throws IllegalArgumentException the first time this
        // property is read.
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
        EmailSentFragmentArgs(emailArg, otpTokenArg).email
    }

    // Parses the navigation arguments and keeps the OTP token
    private val otpToken by lazy {
        val bundle = requireArguments()
        bundle.classLoader = EmailSentFragmentArgs::class.java.classLoader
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
        EmailSentFragmentArgs(emailArg, otpTokenArg).otpToken
    }

    override val screen: AnalyticsScreen = AnalyticsScreen.AUTH_EMAIL_SENT

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = DependencyHolder.component()
        // A fresh auth component is built on each onCreate and is kept only for the duration of
        // this method; only the objects taken from it remain in the fields.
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
        // super.onCreate runs after the fields are assigned, so the base class finds them already
        // set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = getString(R.string.auth_label_verificationEmailSent)

        // Reading email and otpToken here is what triggers the lazy parsing, so bad arguments
        // surface only when the completion event arrives, not when the screen opens.
        observe(viewModel.completionEvent) {
            navigateTo(ToEmailOtpDirections(email, otpToken))
        }
    }
}
