/*
 * Shows a bank payment authorisation page in a web view, reusing the bank auth layout and web
 * toolbar binding. onCreate injects dependencies. onViewCreated configures the web view and
 * PaymentAuthWebViewClient, links the view model's amount and message streams to actions holding
 * this fragment, and finally passes the transaction from the arguments to the view model. Unlike
 * bank auth, no request is launched from this fragment.
 */
package tech.prirelix.global.feature.topUp.bankAccount.auth

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.lifecycle.MainApplication
import app.bankauth.PaymentAuthAmountAction
import app.bankauth.PaymentAuthFragmentArgs
import app.bankauth.PaymentAuthLoadUrlAction
import app.bankauth.PaymentAuthViewModel
import app.bankauth.PaymentAuthWebViewClient
import app.ui.base.BaseBindingFragment
import java.io.Serializable
import java.util.Objects
import module.FragmentModule
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import app.ui.binding4.WebToolbarBinding
import app.constants3.ComponentGraph as DaggerTopUpComponent

/**
 * Shows the bank payment authorisation page in a web view.
 */
class PaymentAuthFragment : BaseBindingFragment<PaymentAuthViewModel, WebToolbarBinding>(
    PaymentAuthViewModel::class.java,
    R.layout.top_up_bank_auth_fragment
) {

    override val screen: Screen = Screen.TOP_UP_BANK_PAYMENT_AUTH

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
     * Read lazily on first use in onViewCreated. The class loader is set so the bundle can rebuild
     * the stored object. A missing key or a null value throws IllegalArgumentException, and a
     * value of another type fails the cast with ClassCastException.
     */
    private val transactionData by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = PaymentAuthFragmentArgs::class.java.classLoader }.containsKey("transactionData")
        ) {
            throw IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue")
        }
        // Runtime guard: a type that implemented neither Parcelable nor Serializable could not be
        // stored in a bundle, so reading it throws UnsupportedOperationException instead.
        if (!Parcelable::class.java.isAssignableFrom(BankTransactionItem::class.java)
            && !Serializable::class.java.isAssignableFrom(BankTransactionItem::class.java)
        ) {
            throw UnsupportedOperationException(
                BankTransactionItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.get("transactionData") as BankTransactionItem?
            ?: throw IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { finishModule() }
            // Same web view setup as bank auth: scripts are enabled and allowed to open windows on
            // their own.
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // Page events go to PaymentAuthWebViewClient, which receives this fragment.
            webView.webViewClient = PaymentAuthWebViewClient(this@PaymentAuthFragment)
        }
        binding.apply {

            observeData(viewModel.amount, PaymentAuthAmountAction(this@PaymentAuthFragment))
            observeData(viewModel.message, PaymentAuthLoadUrlAction(this@PaymentAuthFragment))
        }
        // The transaction is set after both observers are registered, so the actions are already
        // listening when the view model receives it.
        viewModel.apply {
            transactionItem.value = transactionData
        }
    }
}
