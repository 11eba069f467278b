package tech.prirelix.global.feature.topUp.verification

import app.analytics.screen.Screen2 as Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.base.BaseBindingFragment
import app.callbacks.LoadListener
import di.ComponentHolder
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import threedsecure.ThreeDSecureViewModel
import threedsecure.VerificationFragmentArgs
import threedsecuredi.DaggerThreeDSecureComponent
import app.ui.binding4.ThreeDSecureBinding
import app.webview.ServerErrorHandler
import app.wrap.SavedStateHolder
import java.io.Serializable

class ThreeDSecureVerificationFragment : BaseBindingFragment<ThreeDSecureViewModel, ThreeDSecureBinding>(ThreeDSecureViewModel::class.java, R.layout.top_up_threedsecure_fragment), LoadListener {

    override val screen = Screen.TOP_UP_THREE_DS_VERIFICATION

    override fun onLoaded() {
        viewModel.webViewState.setValue(ContentState.ERROR.apply {
            error = ServerErrorHandler()
        })
    }

    override fun onFailed() {
        viewModel.verificationEvent.setValue(viewModel.verificationResult.value)
    }

    /**
     * Injection runs before super.onCreate, so the injected members are in place before any
     * base-class setup that runs there. Keep this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerThreeDSecureComponent.builder()
            .appComponent(ComponentHolder.component)
            .savedStateHolder(SavedStateHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // Read the navigation arguments
        val bundle = requireArguments()
        // Setting the class loader lets the bundle unmarshal the parcelled ThreeDSVerification
        // with this module's classes.
        bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("threeDSVerification")) {
            throw IllegalArgumentException("Required argument \"threeDSVerification\" is missing and does not have an android:defaultValue")
        }
        // The argument type must be able to travel in a Bundle, so it has to be Parcelable or
        // Serializable. Otherwise this throws.
        if (!Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java)
            && !Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)
        ) {
            throw UnsupportedOperationException(ThreeDSVerification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key already threw above. A key that is present but holds null throws here
        // instead.
        val verification = bundle.get("threeDSVerification") as ThreeDSVerification?
            ?: throw IllegalArgumentException("Argument \"threeDSVerification\" is marked as non-null but was passed a null value.")
        val args = VerificationFragmentArgs(verification)

        // acs drives the page load in onViewCreated. The verification itself is kept so that
        // onFailed can emit it back as the result.
        viewModel.threeDSecureResult.setValue(args.verification.acs)
        viewModel.verificationResult.setValue(args.verification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.webView.callback = this

        // acs.content must be base64-encoded HTML. acs.url serves as both base and history URL, so
        // relative links resolve against the ACS page.
        observeData(viewModel.threeDSecureResult) { acs ->
            binding.webView.loadDataWithBaseURL(acs.url, acs.content, "text/html", "base64", acs.url)
        }

        observeData(viewModel.verificationEvent) { verification ->
            setFragmentResult("verification_result", bundleOf("verification" to verification))
            requireActivity().onBackPressed()
        }
    }

}
