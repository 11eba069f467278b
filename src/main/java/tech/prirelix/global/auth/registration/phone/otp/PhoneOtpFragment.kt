/*
 * One-time-code entry screen for the phone number: it injects dependencies, reads phoneNumber and
 * otpToken from its arguments, and binds a pin-code layout to PhoneOtpViewModel. An SMS retriever
 * starts listening in onCreate, begins retrieval in onViewCreated and stops listening in
 * onDestroy, and codes it extracts from incoming messages are pushed into the view model. When
 * verifyTrigger fires, the fragment navigates to the passcode destination.
 */
package tech.prirelix.global.auth.registration.phone.otp

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ui.base.BaseOnboardingFragment
import app.binding3.PinCodeBinding
import di.DaggerAuthComponent
import display.screenWidth
import injection.CoreComponentHolder
import java.util.Objects
import app.fragment.navigateSafely
import auth.otp2.PhoneOtpFragmentArgs
import auth.otp2.PhoneOtpViewModel
import app.analytics.screen.Screen
import sms.OtpCodeParser
import app.presentation.SmsCodeRetriever as SmsRetriever
import tech.prirelix.global.R
import app.view.util.fitPinViewToWidth

class PhoneOtpFragment : BaseOnboardingFragment<PhoneOtpViewModel, PinCodeBinding>(
    PhoneOtpViewModel::class.java, R.layout.auth_common_otp_content
) {
    override val screen = Screen.AUTH_PHONE_OTP

    override fun getTitleRes() = R.string.auth_title_mobileOtpVerification

    /**
     * Validates both arguments before returning phoneNumber, so a missing or null otpToken also
     * makes this throw. The value is computed once, on first access.
     */
    private val phoneNumber by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PhoneOtpFragmentArgs::class.java.classLoader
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
     * Returns otpToken after the same checks on both arguments. Either one missing or null throws
     * IllegalArgumentException.
     */
    private val otpToken by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PhoneOtpFragmentArgs::class.java.classLoader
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

    /**
     * The callback reads viewModel only when a message arrives, which is after onCreate has
     * created it. If otpLength has no value yet, or OtpCodeParser.extract returns null, the
     * message is dropped and the view model is left unchanged.
     */
    private val resendTimer: SmsRetriever = SmsRetriever { sms ->
        viewModel.otpLength.value?.let { len ->
            OtpCodeParser.extract(sms, len)?.let { code ->
                viewModel.errorText.value = code
            }
        }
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
        // Started only after super.onCreate, so the callback can rely on an existing view model.
        // onDestroy undoes this.
        resendTimer.startListening(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with startListening in onCreate, so the retriever does not outlive the fragment.
        resendTimer.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding3.lifecycleOwner = viewLifecycleOwner
        binding3.viewModel = viewModel
        with(viewModel) {
            // The lazy arguments are read here, so invalid arguments fail as soon as the view is
            // created.
            codeText.value = phoneNumber
            otpId.value = otpToken
            observeData(verifyTrigger) { navigateSafely(ActionOnlyNavDirections(R.id.to_passcode)) }
        }
        // Runs on every view creation, so a recreated view starts retrieval again while the
        // listener registered in onCreate stays in place.
        resendTimer.startSmsRetriever()
        with(binding3) {
            pinView.fitPinViewToWidth(screenWidth())
        }
    }
}
