/*
 * Lists top-up payment methods for an account and hands the chosen one back to the previous
 * screen. onCreate fills the injected fields. onViewCreated stores the account id as selectedId,
 * attaches the list adapter, starts a Google Pay request when one can be built, and sends each
 * view-model event to a selection or navigation handler. The companion helpers take the fragment
 * as a parameter. showDialogOrRun either runs an action or shows an alert, depending on an enabled
 * flag. returnPaymentMethod writes the choice into the previous back stack entry's saved state and
 * pops this screen.
 */
package tech.prirelix.global.feature.topUp.method.payment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment
import app.list.bind.TopUpPaymentMethodAdapter
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding4.ListToolbarBinding
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import app.fragment.observeSavedStateResult
import payment.judo.GooglePayRequests
import app.logging.Logger
import paymentmethod.AccountSelectedHandler
import paymentmethod.BankProvidersNavHandler
import paymentmethod.CardSelectedHandler
import paymentmethod.DebitCardDisabledHandler
import paymentmethod.DeleteCardNavHandler
import paymentmethod.GooglePayDisabledHandler
import paymentmethod.ManualTransferNavHandler
import paymentmethod.OtherMethodSelectedHandler
import paymentmethod.PaymentMethodArgs
import paymentmethod.PaymentMethodViewModel
import paymentmethod.PaymentMethodsListHandler
import paymentmethod.SalaryNavHandler
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.PaymentMethod
import app.constants3.ComponentGraph as TopUpComponent
import app.wrap.SavedStateHolder
import java.util.Objects

class PaymentMethodFragment : BaseBindingFragment<PaymentMethodViewModel, ListToolbarBinding>(
    PaymentMethodViewModel::class.java,
    R.layout.top_up_payment_method_fragment
) {
    // Navigation arguments read from the fragment's bundle
    private val args by lazy {
        val bundle = requireArguments()
        // The class loader is set before the lookup. A missing key throws.
        if (!bundle.apply { classLoader = PaymentMethodArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but holds null is rejected separately.
        val accountId = bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        PaymentMethodArgs(accountId)
    }

    override val screen: Screen = Screen.TOP_UP_PAYMENT_METHOD

    /**
     * The client is built lazily because requireActivity needs an attached fragment. It is created
     * only when a payment request exists.
     */
    private val paymentClient by lazy {
        Wallet.getPaymentsClient(
            requireActivity(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(PAYMENT_ENVIRONMENT)
                .build()
        )
    }

    /**
     * The adapter is built on first access, when the list is bound in onViewCreated, which is
     * after the view model exists.
     */
    val adapter by lazy {
        TopUpPaymentMethodAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up dependency graph and injects the base fragment's fields
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = TopUpComponent(SavedStateHolder(this), appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.createServiceRegistry()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selectedId is set before the binding and the observers are attached, so any handler that
        // reads it sees the account id.
        viewModel.selectedId = args.accountId
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.recyclerView.adapter = adapter
        // The request builder may return null. In that case no task is started, so loading is
        // switched off here instead of waiting for a result.
        val paymentDataRequest = GooglePayRequests.paymentDataRequest()
        if (paymentDataRequest == null) {
            viewModel.loading.setValue(false)
        }
        // The request's string form is parsed as JSON. The Task returned by loadPaymentData is
        // stored in the view model rather than awaited here.
        paymentDataRequest?.apply {
            viewModel.tokenTask.setValue(
                paymentClient.loadPaymentData(
                    PaymentDataRequest.fromJson(toString())
                )
            )
        }
        // This listens for a result that another screen saves under "RESULT_DEBIT_CARD".
        observeSavedStateResult(SEND_PAY_LOAD_KEY, OtherMethodSelectedHandler(this))
        // Each navigation or selection event is paired with a handler that receives this fragment.
        observeData(viewModel.methodGroups, PaymentMethodsListHandler(this))
        observeData(viewModel.selectAccountEvent, AccountSelectedHandler(this))
        observeData(viewModel.selectCardEvent, CardSelectedHandler(this))
        observeData(viewModel.debitCardNavigation, DebitCardDisabledHandler(this))
        observeData(viewModel.salaryNavigation, SalaryNavHandler(this))
        observeData(viewModel.bankProvidersNavigation, BankProvidersNavHandler(this))
        observeData(viewModel.manualTransferNavigation, ManualTransferNavHandler(this))
        observeData(viewModel.deleteCardNavigation, DeleteCardNavHandler(this))
        observeData(viewModel.selectGooglePayEvent, GooglePayDisabledHandler(this))
    }

    companion object {
        /**
         * Google Pay requests go to the production wallet environment.
         */
        private const val PAYMENT_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION

        private const val SEND_PAY_LOAD_KEY = "RESULT_DEBIT_CARD"

        // Runs the action when the method is enabled, otherwise shows the given message
        @JvmStatic
        fun showDialogOrRun(
            fragment: PaymentMethodFragment,
            isEnabled: Boolean,
            @StringRes messageRes: Int,
            onRun: () -> Unit
        ) {
            // Both Boolean cases are covered. A disabled method never runs onRun.
            when (isEnabled) {
                true -> onRun.invoke()
                false -> {
                    // The alert has no title, shows the given message and has a single OK button.
                    fragment.navigator.showAlertDialog(
                        null,
                        fragment.getString(messageRes),
                        fragment.getString(R.string.general_button_ok),
                    )
                }
            }
        }

        // Hands the chosen method back to the calling screen and leaves this one
        @JvmStatic
        fun returnPaymentMethod(fragment: PaymentMethodFragment, method: PaymentMethod?) {
            // let returns Unit only when a previous entry with a saved-state handle exists, so a
            // null result means nothing was written. A null method is stored as it is.
            val result = NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.let {
                it.set("PaymentMethodRouter.paymentMethod", method)
                Unit
            }
            if (result == null) {
                Logger.w("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
            }
            // The screen is popped even when the result could not be written, so the user always
            // leaves this screen.
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
