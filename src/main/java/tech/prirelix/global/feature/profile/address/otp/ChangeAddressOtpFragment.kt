/*
 * Runs the one-time-code step of the residency address change, shown as step 1 of 2. onCreate
 * takes the event tracker, view model factory and error handler from the application component and
 * only then calls the base onCreate. onViewCreated copies the otpId argument into the view model,
 * binds the layout and sizes the pin view to the screen width. It then passes the view model's
 * three triggers and a back-stack result to separate handler objects, each built with this
 * fragment.
 */
package tech.prirelix.global.feature.profile.address.otp

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import changeaddress.otp.OtpIdArgumentHandler as AuthIdentityResultHandler
import changeaddress.otp.ChangeAddressOtpFragmentArgs
import changeaddress.otp.ChangeAddressOtpViewModel
import changeaddress.otp.OtpCodeSubmitHandler as ResendEventObserver
import changeaddress.otp.NavigateToPasscodeAction as ResendTriggerObserver
import changeaddress.otp.OtpActionHandler as SubmitTriggerObserver
import app.analytics.screen.Screen
import app.binding4.ProfileChangeAddressOtpFragmentBinding
import app.lifecycle.MainApplication
import java.util.Objects
import navresult.ResultObserver as BackStackResultObserver
import display.screenWidth
import profile.base.BaseProfileSectionFragment
import app.startup2.StartupComponent
import tech.prirelix.global.R
import app.view.util.fitPinViewToWidth

internal class ChangeAddressOtpFragment : BaseProfileSectionFragment<ChangeAddressOtpViewModel, ProfileChangeAddressOtpFragmentBinding>(
    viewModelClass = ChangeAddressOtpViewModel::class.java,
    layoutId = R.layout.profile_change_address_otp_fragment,
) {

    override val screen = Screen.CHANGE_ADDRESS_OTP

    override val titleRes: Int
        get() = R.string.profile_title_changeResidencyAddress

    override val subtitleRes: Int
        get() = R.string.profile_label_changeAddressStep1

    /**
     * The base class receives 1 here and 2 from activityTotal, so this screen counts as the first
     * of two steps.
     */
    override val activityProgress: Int
        get() = 1

    override val activityTotal: Int
        get() = 2

    /**
     * Read once, on first access. A missing "otpId" key or a null value throws
     * IllegalArgumentException, and requireArguments fails first if the fragment has no arguments
     * at all.
     */
    private val otpIdArg: String by lazy {
        val bundle = requireArguments()
        // The class loader is set on the bundle before the key is looked up, so the bundle
        // unparcels with the loader of the generated args class.
        if (!bundle.apply { classLoader = ChangeAddressOtpFragmentArgs::class.java.classLoader }.containsKey("otpId")) {
            throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("otpId")
            ?: throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")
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
        // All three dependencies are assigned before super.onCreate, so they are already set while
        // the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view seeds the view model again with
        // the same id.
        viewModel.otpIdLiveData.setValue(otpIdArg)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setVm(this@ChangeAddressOtpFragment.viewModel)
            // The pin cells are fitted to the full screen width reported by screenWidth, not to
            // the width of the parent view.
            pinView.fitPinViewToWidth(screenWidth())
        }

        observeData(viewModel.resendOtpTrigger, ResendEventObserver(this))
        observeData(viewModel.resendTrigger, ResendTriggerObserver(this))

        // Receives the identity check result handed back through the back stack entry.
        val authIdentityHandler = AuthIdentityResultHandler(this)
        // If no entry lies beneath this destination, nothing is observed and any identity result
        // is dropped. Otherwise the "auth_identity" value in that entry's saved state is watched
        // only while this view exists.
        val backStackEntry = NavHostFragment.findNavController(this).previousBackStackEntry
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle.getLiveData<Any?>("auth_identity").observe(
                viewLifecycleOwner,
                BackStackResultObserver(backStackEntry, authIdentityHandler),
            )
        }

        // The submit trigger is registered last, after the back-stack observer has been attached.
        observeData(viewModel.submitTrigger, SubmitTriggerObserver(this))
    }

    companion object
}
