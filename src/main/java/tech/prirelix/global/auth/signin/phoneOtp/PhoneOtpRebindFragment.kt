/*
 * Verifies the phone OTP in the rebind flow. It takes the email OTP rebind token from its
 * arguments and hands it to the view model. An SMS listener, started in onCreate and stopped in
 * onDestroy, spans the fragment's whole life rather than only its view. Each emission of
 * verifyCodeResult navigates to ToPasscodeRebindDirections, carrying the token that the result
 * holds.
 */
package tech.prirelix.global.auth.signin.phoneOtp

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.binding3.PinCodeBinding
import di.DaggerRebindComponent
import display.screenWidth
import app.fragment.navigateSafely
import app.ui.base.BaseOnboardingFragment
import app.auth.rebind.PhoneOtpRebindFragmentArgs
import app.auth.rebind.ToPasscodeRebindDirections
import app.auth.rebind.PhoneOtpRebindViewModel
import app.presentation.SmsCodeRetriever as SmsRetriever
import sms.truncate
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import app.view.util.fitPinViewToWidth

class PhoneOtpRebindFragment :
    BaseOnboardingFragment<PhoneOtpRebindViewModel, PinCodeBinding>(
        PhoneOtpRebindViewModel::class.java,
        R.layout.auth_common_otp_content
    ) {

    override val screen = Screen.AUTH_REBIND_PHONE_OTP

    override fun getTitleRes(): Int = R.string.auth_title_mobileOtpVerification

    /**
     * Because the arguments are read lazily, the bundle is first touched in onViewCreated, after
     * the fragment is attached.
     */
    private val emailOtpRebindToken: EmailOtpRebindToken by lazy {
        PhoneOtpRebindFragmentArgs.fromBundle(requireArguments()).emailOtpRebindToken
    }

    // Fills in the code from a received SMS once the expected OTP length is known
    private val otpHelper = SmsRetriever { otp: String ->
        viewModel.otpLength.value?.let { otpLength ->
            val validOtp = truncate(otp, otpLength)
            // If otpLength has no value yet, the SMS text is dropped. Nothing is written when
            // truncate returns null.
            if (validOtp != null) {
                viewModel.errorText.value = validOtp
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerRebindComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // This start is paired with stopListening in onDestroy, so the listener outlives any
        // single view.
        otpHelper.startListening(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is stopped after super.onDestroy has run.
        otpHelper.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding3.lifecycleOwner = viewLifecycleOwner
        binding3.viewModel = viewModel
        // The token is set again on every view creation, so a recreated view still passes it to
        // the view model.
        viewModel.rebindToken.value = emailOtpRebindToken
        observeData(viewModel.verifyCodeResult) { token ->
            navigateSafely(
                ToPasscodeRebindDirections(
                    token
                )
            )
        }
        // The retriever is started again each time the view is created.
        otpHelper.startSmsRetriever()
        // The pin view is fitted to the current screen width.
        binding3.pinView.fitPinViewToWidth(screenWidth())
    }
}
