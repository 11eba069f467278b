package tech.prirelix.global.feature.forgot.passcode.restore.email

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import account3.ModuleFactory
import app.analytics.screen.Screen2 as AnalyticsScreen
import app.di.DaggerForgotPassCodeComponent
import app.factory2.SwitchingProvider
import app.lifecycle.MainApplication
import app.passcode.confirm.ConfirmPassCodeViewModel
import app.passcode4.PassCodeViewModel
import app.provider.IndexedProvider
import app.ui.base.BaseOnboardingFragment
import app.view.display.screenWidth
import app.view.util.ShowKeyboardWithDelayAction
import app.view.util.fitPinViewToWidth
import factory.MapViewModelFactory
import com.google.common.collect.ImmutableMap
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

    override val titleRes: Int
        get() = R.string.auth_title_mobileOtpVerification

    private val phoneOtpData: PhoneOtpData by lazy {
        // Throws if "otp_data" is absent or is not a PhoneOtpData. It is read lazily, on its first
        // use in onCreate.
        requireArguments().getParcelable<Parcelable>("otp_data") as PhoneOtpData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = MainApplication.appDependencies()
        Objects.requireNonNull(dependencies)
        // All four providers read from the same dependencies, and the three view-model providers
        // below share them.
        val authInteractorProvider = DaggerForgotPassCodeComponent.GetAuthInteractorProvider(dependencies)
        val profileInteractorProvider = DaggerForgotPassCodeComponent.GetProfileInteractorProvider(dependencies)
        val otpInteractorProvider = DaggerForgotPassCodeComponent.GetOtpInteractorProvider(dependencies)
        val errorHandlerProvider = DaggerForgotPassCodeComponent.GetErrorHandlerProvider(dependencies)
        val verifyPhoneViewModelProvider = SwitchingProvider(
            authInteractorProvider, profileInteractorProvider, otpInteractorProvider, errorHandlerProvider, 3
        )
        val createPassCodeViewModelProvider = IndexedProvider(errorHandlerProvider, 6)
        val confirmPassCodeViewModelProvider = ModuleFactory(
            authInteractorProvider, errorHandlerProvider, profileInteractorProvider, 3
        )
        val eventTracker = dependencies.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        unSubscribeFromEvents = eventTracker
        // ImmutableMap.of rejects null and duplicate keys, so each view-model class maps to
        // exactly one provider. A class not listed here gets no provider from this factory.
        viewModelFactory = MapViewModelFactory(
            ImmutableMap.of(
                RestorePassCodeVerifyPhoneViewModel::class.java, verifyPhoneViewModelProvider,
                PassCodeViewModel::class.java, createPassCodeViewModelProvider,
                ConfirmPassCodeViewModel::class.java, confirmPassCodeViewModelProvider
            )
        )
        val navigator = dependencies.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        super.onCreate(savedInstanceState)
        // viewModel is read only after super.onCreate, which runs after viewModelFactory is
        // assigned. The phone number and otpId are seeded once per fragment instance, not once per
        // view.
        with(viewModel) {
            val data = phoneOtpData
            phoneNumber.value = data.phone
            otpId.value = data.otpToken.otpId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@RestorePassCodeVerifyPhoneFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // The pin view is sized to the screen width before the keyboard is requested for it.
            fitPinViewToWidth(pinView, screenWidth())
            lifecycleScope.g(ShowKeyboardWithDelayAction(this@RestorePassCodeVerifyPhoneFragment, pinView, null))
        }
        observeData(viewModel.verificationMessage, TokenNavigationHandler(this))
    }
}
