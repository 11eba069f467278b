/*
 * Shows the identity verification intro and starts one of two verification SDKs, chosen by the
 * view model's isSumsubProvider. The next button is enabled only if the chosen SDK reports support
 * on this device. After the camera-permission step, sdkLauncher's callback records the close and
 * fires the start event for that SDK, which the observers registered in onViewCreated act on. The
 * Ixrerex flow reports back through onActivityResult, which passes a scan reference or error
 * details to the view model.
 */
package tech.prirelix.global.feature.user.kyc.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.screen.NavigationEvent
import app.analytics.screen.Screen
import app.databinding2.PersonalDetailsBinding
import app.kyc.sumsub.SumsubProvider
import app.lifecycle.MainApplication
import app.jalrator.JalratorPlatformCheck
import app.observers.ClickDispatcher
import app.ui.base.BaseBindingFragment
import app.ui.listeners2.ActionClickListener
import com.ixrerex.nv.JalratorSDK
import kyc.CameraPermissionRequester
import kyc.KycIntroViewModel
import kyc.NavigateToSplashLambda
import kyc.NavigateToUserAddressLambda
import kyc.StartIxrerexReference
import kyc.StartSumsubReference
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class KycIntroFragment : BaseBindingFragment<KycIntroViewModel, PersonalDetailsBinding>(
    KycIntroViewModel::class.java,
    R.layout.onb_kyc_intro_fragment,
) {

    override val screen: Screen = Screen.USER_INFO_IDV_INTRO

    internal val sdkHolder = JalratorPlatformCheck()
    /**
     * Built on first read, so viewModel and eventTracker are only touched once the fragment is set
     * up; the provider gets its token through KycIntroTokenProvider.
     */
    internal val checkerLazy = lazy {
        SumsubProvider(
            flowController = viewModel,
            analytics = eventTracker,
            tokenProvider = KycIntroTokenProvider(this),
        )
    }
    /**
     * Assigned in onCreate after the base onCreate, and null until then.
     */
    var sdkLauncher: CameraPermissionRequester? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val state = MainApplication.component
        with(ViewModelComponentFactory.create(state, state, null)) {
            this@KycIntroFragment.eventTracker = state.getEventTracker()
            viewModelFactory = this.createComponentRegistry()
            navigatorFactory = state.createActiveState()
        }

        super.onCreate(savedInstanceState)

        // Runs after the camera-permission step. It tracks the intro's close first, then starts
        // whichever verification SDK the view model selects.
        sdkLauncher = CameraPermissionRequester(fragment = this) {
            with(viewModel) {
                this@KycIntroFragment.eventTracker.trackEvent(NavigationEvent.Closed)

                if (isSumsubProvider()) {
                    val token = sumsubToken.value
                    // Throws IllegalStateException with this message when the view model has no
                    // Sumsub token yet, instead of starting Sumsub without one.
                    checkNotNull(token) { "Sumsub token is missing" }
                    sumsubStartEvent.call(token)
                } else {
                    // If ixrerexData is null, nothing starts and only the upward navigation happens.
                    ixrerexData?.let { ixrerexStartEvent.call(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The binding's first pass sets its own click listeners; it runs now so the listeners set
        // below stay on their buttons.
        binding.executePendingBindings()

        binding.photoView.setNavigationOnClickListener(ActionClickListener(this, 12))
        // Each provider checks support in its own way: Sumsub through the lazily built provider,
        // which is created here on first use, and Ixrerex through sdkHolder.
        binding.nextButton.isEnabled = if (viewModel.isSumsubProvider()) {
            checkerLazy.value.isSupported(context = requireContext())
        } else {
            sdkHolder.isSupported(requireContext())
        }

        binding.nextButton.setOnClickListener(ClickDispatcher(this, 15))
        binding.backButton.visibility = View.GONE
        binding.photoView.clipToOutline = true

        with(viewModel) {
            observeData(pendingEvents, NavigateToSplashLambda(this@KycIntroFragment))
            observeData(userAddressEvent, NavigateToUserAddressLambda(this@KycIntroFragment))
            observeData(ixrerexStartEvent, StartIxrerexReference(this@KycIntroFragment))
            observeData(sumsubStartEvent, StartSumsubReference(this@KycIntroFragment))
        }
    }

    /**
     * Only Ixrerex's request code is handled here. Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == VERIFICATION_REQUEST_CODE) {
            // The SDK instance is released for every result code before the result is read, and
            // nothing happens here if sdkHolder holds none.
            sdkHolder.jalratorSdk?.destroy()

            when (resultCode) {
                Activity.RESULT_OK -> {
                    val reference = data?.getStringExtra("com.ixrerex.nv.JalratorSDK.EXTRA_SCAN_REFERENCE")
                    // A success without a scan reference throws IllegalStateException rather than
                    // reporting success.
                    checkNotNull(reference) { "Ixrerex EXTRA_SCAN_REFERENCE is null" }
                    viewModel.onIdvSuccess(reference)
                }
                // On cancellation the error code and message may each be null; any result code
                // other than OK or CANCELED is ignored once the SDK is released.
                Activity.RESULT_CANCELED -> viewModel.onVerificationFailed(
                    errorCode = data?.getStringExtra("com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_CODE"),
                    errorMessage = data?.getStringExtra("com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_MESSAGE"),
                )
            }
        }
    }

    companion object {
        /**
         * Matches the request code the SDK uses, so onActivityResult recognizes the SDK's result.
         */
        internal const val VERIFICATION_REQUEST_CODE = JalratorSDK.REQUEST_CODE
    }
}
