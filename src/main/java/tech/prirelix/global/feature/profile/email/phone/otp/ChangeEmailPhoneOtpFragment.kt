/*
 * Runs the OTP-entry step of a profile change flow. It reads a required otpId argument, hands it
 * to the view model, binds the PIN layout and reacts when the view model publishes a verified
 * token. An SMS code retriever listens from onCreate until onDestroy, pulls a code of the view
 * model's current OTP length out of incoming messages and stores it in the view model. Dependency
 * injection runs before super.onCreate.
 */
package tech.prirelix.global.feature.profile.email.phone.otp

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.binding4.ProfileChangeEmailPhoneOtpFragmentBinding
import app.lifecycle.MainApplication
import sms.OtpCodeParser
import app.presentation.SmsCodeRetriever as SmsRetriever
import app.startup2.StartupComponent
import t70.ChangeEmailPhoneOtpCallback
import t70.ChangeEmailPhoneOtpFragmentArgs
import t70.ChangeEmailPhoneOtpViewModel
import profile.base.BaseProfileSectionFragment
import tech.prirelix.global.R

class ChangeEmailPhoneOtpFragment : BaseProfileSectionFragment<ChangeEmailPhoneOtpViewModel, ProfileChangeEmailPhoneOtpFragmentBinding>(
    ChangeEmailPhoneOtpViewModel::class.java,
    R.layout.profile_change_email_phone_otp_fragment
) {

    override val screen: Screen = Screen.CHANGE_EMAIL_PHONE_OTP

    override val titleRes: Int = R.string.profile_title_changeEmail
    override val subtitleRes: Int = R.string.profile_label_changeEmailStep1
    /**
     * Progress values for the base section fragment: this screen is step 1 of 3.
     */
    override val activityProgress: Int = 1
    override val activityTotal: Int = 3

    /**
     * Read lazily on first use, in onViewCreated. A missing key or a null value both throw
     * IllegalArgumentException rather than yielding an empty id.
     */
    private val otpId: String by lazy {
        val bundle = requireArguments()
        bundle.classLoader = ChangeEmailPhoneOtpFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("otpId")) {
            throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("otpId")
            ?: throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")
    }
    private val otpCodeWatcher = SmsRetriever {
        // If the OTP length is not yet known, or the parser finds no code of that length, the
        // message is ignored.
        viewModel.otpLength.value?.let { length ->
            OtpCodeParser.extract(it, length)?.let { inputPinCode ->
                viewModel.errorText.value = inputPinCode
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupComponent.builder()
            .appComponent(MainApplication.appComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Listening starts once per fragment instance and stops only in onDestroy, so it spans
        // view recreations.
        otpCodeWatcher.startListening(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        otpCodeWatcher.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.otpId.value = otpId
        binding.apply {
            setViewModel(this@ChangeEmailPhoneOtpFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            pinView.requestFocus()
        }

        observeData(
            data = viewModel.verifiedToken,
            action = ChangeEmailPhoneOtpCallback(this)
        )
    }
}
