/*
 * Runs the top-up amount screen. The user enters an amount on an in-app keyboard, and the view
 * model drives 3DS checks, activity launches whose results go to JudoResultCallback, Google Pay
 * readiness, an account picker and status dialogs. onCreate builds the component graph, creates
 * the 3DS launcher and registers the activity result callback. onViewCreated binds the views and
 * connects each view model stream to a handler object holding this fragment or the binding.
 * Results from deeper screens return through saved state keys on the current back stack entry, and
 * applyInsets pads the layout around the system bars.
 */
package tech.prirelix.global.feature.topUp.amount

import app.analytics.screen.Screen
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import topup.amount.JudoResultCallback
import app.view.util.WindowInsetsUtils
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Objects
import module.FragmentModule
import payment.judo.GooglePayRequests
import payment.judo.ThreeDsLauncher
import app.fragment.observeSavedStateResult
import androidx.core.view.WindowInsetsCompat
import app.account.result.AccountResult
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import tech.prirelix.global.R
import topup.amount.AmountFragmentHandler
import topup.amount.AmountViewModel
import topup.amount.LaunchJudoActivityLambda
import topup.amount.OpenAccountPickerLambda
import topup.amount.SetAmountLambda
import topup.amount.SetDecimalLambda
import topup.amount.SetEditTextValueLambda
import topup.amount.SetMaxValueLambda
import topup.amount.SetPrefixLambda
import topup.amount.SetValueRef
import topup.amount.Show3DSLambda
import topup.amount.ShowCardsDisabledLambda
import topup.amount.ShowMessageLambda
import topup.amount.ShowStatusLambda
import topup.amount.ShowTransactionLambda
import topup.amount.VerifyTopUpStatusRef
import app.ui.binding4.AmountScreenBinding
import app.constants3.ComponentGraph as DaggerTopUpComponent
import app.ui.util.applyBottomInset
import app.ui.util.applyLeftInset
import app.ui.util.applyRightInset
import app.ui.util.applyTopInset
import app.ui.util.applyTopOffset

/**
 * Screen for entering the top-up amount.
 */
class AmountFragment : BaseBindingFragment<AmountViewModel, AmountScreenBinding>(
    AmountViewModel::class.java,
    R.layout.top_up_amount_fragment
) {

    override val screen: Screen = Screen.TOP_UP_AMOUNT

    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var paymentSession: ThreeDsLauncher
    /**
     * Built on first access, which happens only when a Google Pay request exists. It needs the
     * fragment to be attached to an activity, and it targets the production Google Pay
     * environment, not the test one.
     */
    private val paymentClient by lazy {
        val optionsBuilder = Wallet.WalletOptions.Builder()
        optionsBuilder.setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
        Wallet.getPaymentsClient(requireActivity(), optionsBuilder.build())
    }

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

        // The launcher is created before super.onCreate, so it is already set if anything during
        // base creation reads it.
        paymentSession = ThreeDsLauncher()
        super.onCreate(savedInstanceState)

        // Registering in onCreate puts the launcher on every creation path. The activity result
        // API requires this so that a result returned after the fragment is recreated still
        // reaches JudoResultCallback.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            JudoResultCallback(this)
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@AmountFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { finishModule() }
            // The hint shows a zero amount while the field is empty.
            amountInput.setHintAmount(BigDecimal.ZERO)
            // Separators follow the device locale: in a locale that writes decimals with a comma,
            // the keyboard enters a comma instead of a point.
            keyboard.bindInput(amountInput, DecimalFormatSymbols.getInstance(Locale.getDefault()))
        }
        observeData(viewModel.amount, SetEditTextValueLambda(binding))
        observeData(viewModel.subtitle, SetPrefixLambda(this))
        // Typed changes flow from the input to SetDecimalLambda, while observing viewModel.amount
        // writes values back into the input, so the two directions use different handlers.
        binding.amountInput.onAmountChanged = SetDecimalLambda(this)
        observeData(viewModel.threeDsEvent, Show3DSLambda(this))
        observeSavedStateResult(
            "3DS_RESULT_EXTRA",
            VerifyTopUpStatusRef(viewModel)
        )
        observeData(viewModel.moveFundsEvent, AmountFragmentHandler(this))


        observeData(viewModel.navigateBack, OpenAccountPickerLambda(this))
        observeData(viewModel.topUpLimit, SetMaxValueLambda(this))

        observeData(viewModel.statusDialog, ShowStatusLambda(this))
        observeData(viewModel.toastMessage, ShowMessageLambda(this))
        observeData(viewModel.transactionEvent, ShowTransactionLambda(this))
        observeData(viewModel.savedState, LaunchJudoActivityLambda(this))


        observeData(viewModel.closeEvent, ShowCardsDisabledLambda(this))

        // Google Pay availability check
        val paymentDataRequestJson = GooglePayRequests.paymentDataRequest()
        // Without a request JSON, Google Pay is marked as not ready and the payments client is
        // never created. Otherwise the pending isReadyToPay task, not its result, is handed to the
        // view model.
        if (paymentDataRequestJson == null) {
            viewModel.googlePayReady.value = false
        } else {
            val request = IsReadyToPayRequest.fromJson(paymentDataRequestJson.toString())
            viewModel.googlePayAvailability.value = paymentClient.isReadyToPay(request)
        }


        observeSavedStateResult(
            "PaymentMethodRouter.paymentMethod",
            SetValueRef(viewModel.paymentMethod)
        )

        // The picker listener below is attached only when a current back stack entry exists;
        // otherwise account results are not observed on this view.
        val onPickerResult = SetAmountLambda(this)
        val modulePickerResultLiveData =
            NavHostFragment.findNavController(this)
                .currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Any>("AccountsDialog.result.account")
        // Before handling the first value, the observer removes every observer on this live data
        // for the view lifecycle, so one picker result is handled per view. A value that is not an
        // AccountResult throws ClassCastException.
        modulePickerResultLiveData?.observe(viewLifecycleOwner) { result ->
            modulePickerResultLiveData.removeObservers(viewLifecycleOwner)
            onPickerResult.invoke(result as AccountResult)
        }

    }

    override fun applyInsets(view: View) {
        // Side insets pad the root, the top inset goes to the toolbar and also offsets the bottom
        // container, and the bottom inset pads both the state layout and the bottom container. For
        // example, with a 24 px status bar and a 48 px navigation bar, the toolbar gets 24, the
        // state layout and bottom container get 48, and the bottom container is offset by 24.
        // Returning CONSUMED stops the insets from reaching child views.
        WindowInsetsUtils.doOnApplyWindowInsets(view) { v: View, insets: WindowInsetsCompat ->
            v.applyLeftInset(WindowInsetsUtils.leftInset(insets))
            v.applyRightInset(WindowInsetsUtils.rightInset(insets))
            binding.stateLayout.applyBottomInset(WindowInsetsUtils.bottomInset(insets))

            binding.toolbar.applyTopInset(WindowInsetsUtils.topInset(insets))
            binding.bottomContainer.applyBottomInset(WindowInsetsUtils.bottomInset(insets))
            binding.bottomContainer.applyTopOffset(WindowInsetsUtils.topInset(insets))
            WindowInsetsCompat.CONSUMED
        }
    }

}
