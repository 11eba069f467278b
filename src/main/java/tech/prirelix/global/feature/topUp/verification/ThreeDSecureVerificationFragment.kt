/*
 * Runs the 3-D Secure step of a top-up in a web view and returns the verification to the screen
 * that opened it. onCreate injects dependencies, reads the required ThreeDSVerification argument
 * and stores both its acs part and the whole object in the view model. onViewCreated then loads
 * that acs through WebViewLoadLambda and registers the fragment as the web view's LoadListener.
 * The web view's callbacks end the flow: onLoaded shows an error state, while onFailed emits the
 * stored verification. That verification is written to the previous back stack entry before the
 * screen closes.
 */
package tech.prirelix.global.feature.topUp.verification

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ui.base.BaseBindingFragment
import app.callbacks.LoadListener
import injection.ComponentHolder
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import threedsecure.ThreeDSecureViewModel
import threedsecure.ThreeDSecureVerificationFragmentArgs as VerificationFragmentArgs
import threedsecure.WebViewLoadLambda
import threedsecuredi.DaggerThreeDSecureComponent
import app.ui.binding4.TopUpThreedsecureFragmentBinding
import app.webview.ServerErrorHandler
import app.wrap.SavedStateHolder
import java.io.Serializable

class ThreeDSecureVerificationFragment : BaseBindingFragment<ThreeDSecureViewModel, TopUpThreedsecureFragmentBinding>(ThreeDSecureViewModel::class.java, R.layout.top_up_threedsecure_fragment), LoadListener {

    override val screen = Screen.TOP_UP_THREE_DS_VERIFICATION

    override fun onLoaded() {
        // Reached from ThreeDSecureWebView.onComplete, which runs when the submit script returns
        // "null". The error field is set on ContentState.ERROR itself before it is published to
        // webViewState.
        viewModel.webViewState.setValue(ContentState.ERROR.apply {
            error = ServerErrorHandler()
        })
    }

    override fun onFailed() {
        // Reached from ThreeDSecureWebView.onStop. It re-emits the verification stored in onCreate
        // through verificationEvent, or null if none was stored.
        viewModel.verificationEvent.setValue(viewModel.verificationResult.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection finishes before super.onCreate and before viewModel is read further down this
        // method.
        DaggerThreeDSecureComponent.builder()
            .appComponent(ComponentHolder.component())
            .savedStateHolder(SavedStateHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // Read the navigation arguments
        val bundle = requireArguments()
        // Lets the bundle resolve the ThreeDSVerification class when it unparcels the argument.
        bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("threeDSVerification")) {
            throw IllegalArgumentException("Required argument \"threeDSVerification\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java)
            && !Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)
        ) {
            throw UnsupportedOperationException(ThreeDSVerification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds a null value passes the containsKey check and fails here
        // instead.
        val verification = bundle.get("threeDSVerification") as ThreeDSVerification?
            ?: throw IllegalArgumentException("Argument \"threeDSVerification\" is marked as non-null but was passed a null value.")
        val args = VerificationFragmentArgs(verification)

        // This is done in onCreate, so threeDSecureResult already holds the acs when onViewCreated
        // starts observing it.
        viewModel.threeDSecureResult.setValue(args.threeDSVerification.acs)
        viewModel.verificationResult.setValue(args.threeDSVerification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.webView.callback = this

        // The auto-submitting form posts the check values to acs.acsUrl; the bank's return to the
        // term URL ends the page.
        observeData(viewModel.threeDSecureResult) { acs ->
            WebViewLoadLambda(binding).invoke(acs!!)
        }

        // The amount, CVV and debit card screens read the result from their back stack entry
        // under "3DS_RESULT_EXTRA".
        observeData(viewModel.verificationEvent) { verification ->
            androidx.navigation.fragment.NavHostFragment.findNavController(this).previousBackStackEntry
                ?.savedStateHandle?.set("3DS_RESULT_EXTRA", verification)
            requireActivity().onBackPressed()
        }
    }

}
