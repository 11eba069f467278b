/*
 * Drives the last of three steps in the phone-change flow. Four navigation arguments are copied
 * into the view model, the PIN layout is bound, and an SMS retriever tries to fill in the code
 * automatically. The retriever listens from onCreate until onDestroy, while its retrieval call is
 * made in onViewCreated once the view model is reachable. A verify event hides the keyboard and
 * then opens the change-status destination with no arguments.
 */
package tech.prirelix.global.feature.profile.phone.otp

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.binding4.PinBindingBase
import app.fragment.FragmentHelper as KeyboardUtils
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import phone.ChangePhoneOtpFragmentArgs
import phone.ChangePhoneOtpViewModel
import profile.base.BaseProfileSectionFragment
import display.screenWidth
import app.presentation.SmsCodeRetriever as SmsCodeReceiver
import sms.OtpCodeParser as SmsParser
import app.startup2.StartupComponent
import tech.prirelix.global.R
import app.view.util.fitPinViewToWidth

class ChangePhoneOtpFragment : BaseProfileSectionFragment<ChangePhoneOtpViewModel, PinBindingBase>(
    ChangePhoneOtpViewModel::class.java,
    R.layout.profile_change_phone_otp_fragment
) {
    override val screen: Screen = Screen.CHANGE_PHONE_OTP

    override val titleRes: Int = R.string.profile_title_changePhone
    override val subtitleRes: Int get() = labelRes
    override val activityProgress: Int get() = currentStep
    override val activityTotal: Int get() = totalSteps

    // constants
    private val labelRes = R.string.profile_label_changePhoneStep3
    private val currentStep = 3
    private val totalSteps = 3

    // args
    private val phoneNumber by lazy { ChangePhoneOtpFragmentArgs.fromBundle(requireArguments()).otpId }
    /**
     * Each lazy property, including the one above, parses the bundle again and takes a differently
     * named field: phoneNumber holds otpId, countryCode holds phoneNumber, otpRequestId holds
     * phoneCode and otpCode holds identificationToken. onViewCreated writes each value into the
     * view model field named after its argument.
     */
    private val countryCode by lazy { ChangePhoneOtpFragmentArgs.fromBundle(requireArguments()).phoneNumber }
    private val otpRequestId by lazy { ChangePhoneOtpFragmentArgs.fromBundle(requireArguments()).phoneCode }
    private val otpCode by lazy { ChangePhoneOtpFragmentArgs.fromBundle(requireArguments()).identificationToken }

    // sms retriever
    private val countdown = SmsCodeReceiver { message ->
        viewModel.otpLength.value?.let { length->
            SmsParser.extract(message, length)?.let { text->
                viewModel.errorText.value = text
            }
        }
    }

    /**
     * The countdown callback above handles an incoming SMS only once otpLength has a value. The
     * parser is given that length, and if it returns text, the text is set on viewModel.errorText;
     * otherwise nothing changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // data binding view lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        // data binding view model
        binding.setViewModel(viewModel)

        // data binding adapter
        binding.pinView.fitPinViewToWidth(screenWidth())

        // view model (two-way binding)
        viewModel.otpIdLive.value = phoneNumber
        viewModel.phoneNumberLive.value = countryCode
        viewModel.phoneCodeLive.value = otpRequestId
        viewModel.identificationTokenLive.value = otpCode

        // start sms retriever listener
        countdown.startSmsRetriever()

        // view model observers
        observeData(
            data = viewModel.verifyEvent,
            action = {
                KeyboardUtils.hideKeyboard(requireActivity())
                this.navigateSafely(ActionOnlyNavDirections(R.id.to_changePhoneNumberStatusFragment))
            }
        )
    }

    /**
     * Dependencies are assigned before super.onCreate, and listening starts after it. onDestroy
     * stops listening, so messages are handled only while the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // dependencies injection
        val appComponent = MainApplication.appComponent()
        val startupComponent = StartupComponent.builder().appComponent(appComponent).build()
        eventTracker = appComponent.eventTracker()
        viewModelFactory = startupComponent.viewModelFactory()
        navigatorFactory = appComponent.navigatorFactory()

        super.onCreate(savedInstanceState)

        // start sms listener
        countdown.startListening(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop sms retriever
        countdown.stopListening()
    }
}
