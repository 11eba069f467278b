/*
 * Verifies the one-time code sent for the new email, the last of three steps. The arguments supply
 * the otp token, identification token and email, which are copied into the view model's LiveData
 * when the view is created. The layout binds to that view model, with the pin view sized to the
 * screen width. Two view model events go to handler objects built with this fragment, and
 * updateSystemBars switches the window to a light status bar.
 */
package tech.prirelix.global.feature.profile.email.otp

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.zalnebex.ZalneBexFragmentArgs
import app.zalnebex.ZalneBexViewModel
import app.zalnebex.FragmentDismissLambda
import app.zalnebex.NavigateToStatusLambda as VerifiedObserver
import app.binding4.ProfileChangeEmailOtpFragmentBinding
import app.fragment.setLightStatusBar
import app.lifecycle.MainApplication
import java.util.Objects
import display.screenWidth
import profile.base.BaseProfileSectionFragment
import app.startup2.StartupComponent
import tech.prirelix.global.R
import app.view.util.fitPinViewToWidth

class ZalneBexFragment : BaseProfileSectionFragment<ZalneBexViewModel, ProfileChangeEmailOtpFragmentBinding>(
    viewModelClass = ZalneBexViewModel::class.java,
    layoutId = R.layout.profile_change_email_otp_fragment,
) {

    override val screen = Screen.CHANGE_EMAIL_OTP

    override val titleRes: Int
        get() = R.string.profile_title_changeEmail

    override val subtitleRes: Int
        get() = R.string.profile_label_changeEmailStep3

    override val activityProgress: Int
        get() = 3

    /**
     * Progress equals total here, so the indicator reads 3 of 3.
     */
    override val activityTotal: Int
        get() = 3

    /**
     * Parsed once, on first access. requireArguments throws if the fragment was created without
     * arguments.
     */
    private val args: ZalneBexFragmentArgs by lazy {
        ZalneBexFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        val component = StartupComponent(appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val handler = component.appComponent.errorHandler()
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method")
        errorHandler = handler
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The otpToken emitted by the email step is stored as this view model's otp id.
        viewModel.otpIdLiveData.setValue(args.otpToken)
        viewModel.identificationTokenLiveData.setValue(args.identificationToken)
        viewModel.emailLiveData.setValue(args.email)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ZalneBexFragment.viewModel
            pinView.fitPinViewToWidth(screenWidth())
        }

        // The verify-success and navigation events each get their own handler object, and both
        // handlers are tied to this fragment.
        observeData(viewModel.verifySuccessEvent, VerifiedObserver(this))
        observeData(viewModel.navigationEvent, FragmentDismissLambda(this))
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }
}
