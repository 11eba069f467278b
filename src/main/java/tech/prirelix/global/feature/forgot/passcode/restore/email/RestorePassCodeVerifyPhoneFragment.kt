/*
 * A screen bound to RestorePassCodeVerifyPhoneViewModel with a PIN entry layout. It reads a
 * PhoneOtpData argument and copies its phone and otpId into the view model right after creation.
 * It then binds the layout, sizes the PIN view to the screen and opens the keyboard. Messages on
 * verificationMessage are handled by TokenNavigationHandler.
 */
package tech.prirelix.global.feature.forgot.passcode.restore.email

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.screen.Screen as AnalyticsScreen
import app.di.DaggerForgotPassCodeComponent
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import display.screenWidth
import app.view.util.showKeyboardWithDelay
import app.view.util.fitPinViewToWidth
import java.util.Objects
import passcode.binding.PinEntryBindingBase
import restore.passcode.verifyphone.RestorePassCodeVerifyPhoneViewModel
import restore.passcode.verifyphone.TokenNavigationHandler
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.PhoneOtpData

class RestorePassCodeVerifyPhoneFragment :
    BaseOnboardingFragment<RestorePassCodeVerifyPhoneViewModel, PinEntryBindingBase>(
        RestorePassCodeVerifyPhoneViewModel::class.java, R.layout.forgot_passcode_verify_phone_fragment
    ) {
    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.RESTORE_PASSCODE_PHONE_OTP

    override fun getTitleRes(): Int = R.string.auth_title_mobileOtpVerification

    private val phoneOtpData: PhoneOtpData by lazy {
        // A missing "otp_data" entry, or one that is not a PhoneOtpData, makes this cast throw on
        // first access, which happens in onCreate.
        requireArguments().getParcelable<Parcelable>("otp_data") as PhoneOtpData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = MainApplication.component()
        Objects.requireNonNull(dependencies)
        // The component builds the view models of all three restore screens over the same
        // dependencies.
        val component = DaggerForgotPassCodeComponent(dependencies)
        // The tracker and the navigator factory are read straight from the application component,
        // and only the view model factory comes from the built component.
        val eventTracker = dependencies.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val navigator = dependencies.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        super.onCreate(savedInstanceState)
        // Phone and otpId are pushed into the view model's live values here, once per fragment
        // creation and after super.onCreate, before any view binds to them.
        with(viewModel) {
            val data = phoneOtpData
            phoneNumber.value = data.phone
            otpId.value = data.otpToken.otpId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(contentBinding) {
            setViewModel(this@RestorePassCodeVerifyPhoneFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            pinView.fitPinViewToWidth(screenWidth())
            // This lifecycleScope belongs to the fragment, so the delayed keyboard call is
            // cancelled if the fragment is destroyed before it runs.
            lifecycleScope.launch { showKeyboardWithDelay(pinView) }
        }
        observeData(viewModel.verificationMessage, TokenNavigationHandler(this))
    }
}
