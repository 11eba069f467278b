/*
 * Shows a bank's authentication page in a web view during top-up. onCreate injects dependencies.
 * onViewCreated configures the web view and its client, connects two view model streams to actions
 * holding this fragment, then records the bank id and starts the bank login request. The bank id
 * from the arguments is the single input that drives the screen.
 */
package tech.prirelix.global.feature.topUp.bankAccount.auth

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle.MainApplication
import app.bankauth.BankAuthFragmentArgs
import app.bankauth.BankAuthLoadUrlAction
import app.bankauth.BankAuthRetryAction
import app.bankauth.BankAuthViewModel
import app.bankauth.BankAuthWebViewClient
import app.ui.base.BaseBindingFragment
import java.util.Objects
import module.FragmentModule
import state.ContentState
import tech.prirelix.global.R
import app.ui.binding4.WebToolbarBinding
import app.constants3.ComponentGraph as DaggerTopUpComponent

/**
 * Shows the bank authentication page in a web view.
 */
class BankAuthFragment : BaseBindingFragment<BankAuthViewModel, WebToolbarBinding>(
    BankAuthViewModel::class.java,
    R.layout.top_up_bank_auth_fragment
) {

    override val screen: Screen = Screen.TOP_UP_BANK_AUTH

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies of the base fragment
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = DaggerTopUpComponent(FragmentModule(this), appComponent)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        uiHelper = Objects.requireNonNull(
            component.appComponent.uiHelper(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Read on first use in onViewCreated, not at construction. A missing "bankId" key or a null
     * value throws IllegalArgumentException at that point.
     */
    private val bankId by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = BankAuthFragmentArgs::class.java.classLoader }.containsKey("bankId")
        ) {
            throw IllegalArgumentException("Required argument \"bankId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("bankId")
            ?: throw IllegalArgumentException("Argument \"bankId\" is marked as non-null but was passed a null value.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { finishModule() }
            // Scripts run in the page and may open new windows without a user gesture. Page events
            // go to BankAuthWebViewClient, which receives this fragment.
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.webViewClient = BankAuthWebViewClient(this@BankAuthFragment)
        }
        binding.apply {

            observeData(viewModel.authCompleted, BankAuthRetryAction(this@BankAuthFragment))
            observeData(viewModel.statusMessage, BankAuthLoadUrlAction(this@BankAuthFragment))
        }
        // Load the bank authentication URL
        viewModel.apply {
            // The same bank id is stored as authCode and passed to loginToBank, so both refer to
            // one argument.
            authCode = bankId
            // The loading state is set before the request starts, so the screen already shows
            // loading while loginToBank runs. The job runs in viewModelScope under the
            // "getBankUrl" name, so it is tied to the view model rather than the view.
            loadingState.value = ContentState.LOADING
            jobs.launch("getBankUrl", viewModelScope) { loginToBank(bankId) }
        }
    }
}
