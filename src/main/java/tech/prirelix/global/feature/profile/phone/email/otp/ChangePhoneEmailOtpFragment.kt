/*
 * Drives the first of three steps in the phone-change flow. It takes an OTP identifier from the
 * fragment arguments, hands it to the view model and binds the PIN entry layout to that view
 * model. Dependencies are assigned in onCreate before the base class runs. In onViewCreated the
 * argument is pushed into the view model before any observer is attached. When the view model
 * emits a verification result, that value becomes the navigation argument to the
 * change-phone-number screen, and every loading-state emission hides the soft keyboard.
 */
package tech.prirelix.global.feature.profile.phone.email.otp

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.binding4.NestedPinBinding
import emailotp.ChangePhoneEmailOtpFragmentArgs
import emailotp.ChangePhoneEmailOtpViewModel
import app.fragment.FragmentHelper as KeyboardUtils
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import profile.base.BaseProfileSectionFragment
import display.screenWidth
import app.startup2.StartupComponent
import tech.prirelix.global.R
import app.view.util.fitPinViewToWidth

class ChangePhoneEmailOtpFragment : BaseProfileSectionFragment<ChangePhoneEmailOtpViewModel, NestedPinBinding>(
    ChangePhoneEmailOtpViewModel::class.java,
    R.layout.profile_change_phone_email_otp_fragment
) {
    override val screen = Screen.CHANGE_PHONE_EMAIL_OTP

    override val titleRes: Int = R.string.profile_title_changePhone
    /**
     * Subtitle and progress are read through getters from the private constants below, so the
     * header shows step 1 of 3.
     */
    override val subtitleRes: Int get() = labelRes
    override val activityProgress: Int get() = currentStep
    override val activityTotal: Int get() = totalSteps

    // constants
    private val labelRes = R.string.profile_label_changePhoneStep1
    private val currentStep = 1
    private val totalSteps = 3

    // args (read straight from the fragment arguments)
    private val otpId: String by lazy {
        val bundle = requireArguments()
        // The bundle is parsed by hand instead of through the generated Args class. Its class
        // loader is set first so the bundle can unmarshal its contents. A missing key or a null
        // value each throws IllegalArgumentException the first time otpId is read.
        bundle.classLoader = ChangePhoneEmailOtpFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("otpId")) {
            throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("otpId")
            ?: throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view model (two-way binding)
        viewModel.otpId.value = otpId

        // data binding view lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        // data binding view model
        binding.setViewModel(viewModel)

        // data binding adapter
        binding.pinView.fitPinViewToWidth(screenWidth())

        // view model observers
        observeData(
            data = viewModel.verificationResult,
            action = { this.navigateSafely(ChangePhoneEmailOtpFragmentDirections.toChangePhoneNumberFragment(it)) }
        )
        // This runs for every loading-state emission, whatever its value.
        observeData(
            data = viewModel.loadingState,
            action = { KeyboardUtils.hideKeyboard(requireActivity()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dependencies injection
        val appComponent = MainApplication.appComponent()
        val startupComponent = StartupComponent.builder().appComponent(appComponent).build()
        eventTracker = appComponent.eventTracker()
        viewModelFactory = startupComponent.viewModelFactory()
        navigatorFactory = appComponent.navigatorFactory()

        super.onCreate(savedInstanceState)
    }
}
