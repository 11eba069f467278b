/*
 * Screen shown after an SMS code has been sent: it injects dependencies like the other
 * registration fragments, reads phoneNumber and otpToken from its navigation arguments, and
 * navigates to SMS validation with both values when the view model's completionEvent fires. Both
 * arguments are read lazily, so missing or null arguments only surface when the completion event
 * arrives.
 */
package tech.prirelix.global.auth.registration.phone

import android.os.Bundle
import android.view.View
import di.DaggerAuthComponent
import injection.CoreComponentHolder
import java.util.Objects
import app.fragment.navigateSafely
import app.auth.registration.BaseOtpSentFragment
import app.factories.SmsSentFragmentArgs
import app.factories.ToSmsValidationDirections
import app.analytics.screen.Screen
import tech.prirelix.global.R

class SMSSentFragment : BaseOtpSentFragment() {

    override val screen = Screen.AUTH_SMS_SENT

    /**
     * Checks both arguments, not just its own: if phoneNumber is present but otpToken is absent,
     * reading this property still throws IllegalArgumentException. After the first successful
     * read, lazy caches the value.
     */
    private val phoneNumber by lazy {
        val bundle = requireArguments()
        // Sets the class loader before any value is read, so the bundle unparcels with the loader
        // of the generated args class.
        bundle.classLoader = SmsSentFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("phoneNumber")) {
            throw IllegalArgumentException(
                "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue"
            )
        }
        val value = bundle.getString("phoneNumber")
            ?: throw IllegalArgumentException(
                "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
            )
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException(
                "Required argument \"otpToken\" is missing and does not have an android:defaultValue"
            )
        }
        if (bundle.getString("otpToken") == null) {
            throw IllegalArgumentException(
                "Argument \"otpToken\" is marked as non-null but was passed a null value."
            )
        }
        value
    }

    /**
     * Runs the same checks as phoneNumber and returns the otpToken string. It throws
     * IllegalArgumentException if either argument is missing or null.
     */
    private val otpToken by lazy {
        val bundle = requireArguments()
        bundle.classLoader = SmsSentFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("phoneNumber")) {
            throw IllegalArgumentException(
                "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue"
            )
        }
        if (bundle.getString("phoneNumber") == null) {
            throw IllegalArgumentException(
                "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
            )
        }
        if (!bundle.containsKey("otpToken")) {
            throw IllegalArgumentException(
                "Required argument \"otpToken\" is missing and does not have an android:defaultValue"
            )
        }
        bundle.getString("otpToken")
            ?: throw IllegalArgumentException(
                "Argument \"otpToken\" is marked as non-null but was passed a null value."
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base class creates the view model
        val coreComponent = CoreComponentHolder.coreComponent()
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

        // Replaces the message text with the SMS-specific string after the base class has set up
        // the binding.
        binding.messageText.text = getString(R.string.auth_label_verificationSMSSent)

        observeData(viewModel.completionEvent) {
            // Both lazy properties are first read here, so argument errors are thrown inside the
            // observer callback rather than at creation.
            navigateSafely(ToSmsValidationDirections(phoneNumber, otpToken))
        }
    }

}
