/*
 * Shows the quote screen, where the user enters an amount to send or receive. onCreate injects
 * dependencies, sets eligibilityFlag from whether a beneficiary id was passed, and starts loading
 * data in the view model. onViewCreated binds the two amount fields: edits go to the view model
 * through handler objects, and currency and placeholder values flow back into the fields.
 * Navigation and dismiss events from the view model drive moves to other destinations. Results
 * from those destinations (country, currency, account, beneficiary id) come back through saved
 * state and are routed to the view model or the fragment.
 */
package tech.prirelix.global.feature.bankTransfer.pay.quote

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.analytics.screen.Screen
import app.binding6.FullScreenBinding
import app.camera.photo.ActionClickListener
import app.fragment.navigateSafely
import app.fragment.observeSavedStateResult
import app.lifecycle.MainApplication
import app.transfer.QuoteResultHandler
import app.transfer.BeneficiaryIdHandler
import app.transfer.CountrySelectedHandler
import app.transfer.CurrencyPickedHandler
import app.transfer.QuoteFragmentArgs
import app.transfer.QuoteSourceFocusHandler
import app.transfer.QuoteViewModel
import app.transfer.ReceivingAmountHandler
import app.transfer.ReceivingAmountUpdateHandler
import app.transfer.ReceivingCurrencyPrefixHandler
import app.transfer.SendingAmountHandler
import app.transfer.SendingAmountUpdateHandler
import app.transfer.SendingCurrencyPrefixHandler
import app.ui.base.BaseBindingFragment
import app.view.util.attachScrollChangeListener
import torsario.ResultObserver
import injection.DaggerBankTransferComponent
import java.util.Objects
import tech.prirelix.global.R

class QuoteFragment : BaseBindingFragment<QuoteViewModel, FullScreenBinding>(
    QuoteViewModel::class.java,
    R.layout.payment_beneficiary_quote_fragment
) {

    private val args: QuoteFragmentArgs by lazy {
        val bundle = requireArguments()
        // The class loader is set before the bundle is read. A missing "beneficiaryId" key gives
        // null, and that null is treated as "no beneficiary" below.
        val beneficiaryId = if (bundle.apply { classLoader = QuoteFragmentArgs::class.java.classLoader }.containsKey("beneficiaryId"))
            bundle.getString("beneficiaryId") else null
        QuoteFragmentArgs(beneficiaryId)
    }

    override val screen: Screen = Screen.PAYMENT_QUOTE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = DaggerBankTransferComponent(appComponent, null)
        val detailsView = component.appComponent.navigatorFactory()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsView
        viewModelFactory = component.viewModelFactory()
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        super.onCreate(savedInstanceState)
        val id = args.beneficiaryId
        // Example: no beneficiaryId argument gives eligibilityFlag true; an argument of "abc"
        // gives false and getData("abc").
        viewModel.eligibilityFlag.value = id == null
        viewModel.apply {
            // Launched in viewModelScope under the key "getData", so the load is tied to the view
            // model rather than to this fragment's view.
            jobs.launch("getData", viewModelScope) {
                getData(id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        observeData(viewModel.navigationEvents) { directions ->
            val focused = view.findFocus()
            // Focus is cleared before navigating so that no amount field is left focused when the
            // screen changes.
            if (focused != null) {
                focused.clearFocus()
            }
            // A null directions value is ignored and nothing navigates.
            directions?.let { navigateSafely(it) }
        }

        // The event payload is ignored; every dismiss event opens the account picker graph with
        // the balance shown and a null tag.
        observeData(viewModel.dismissEvents) { _ ->
            val destId = R.id.feature_account_picker_graph
            val args = bundleOf(
                "AccountsDialog.showBalance" to true,
                "AccountsDialog.tag" to null
            )
            val res = R.anim.new_flow_enter
            val exitRes = R.anim.new_flow_exit
            val popEnterRes = R.anim.new_flow_pop_enter
            val popExitRes = R.anim.new_flow_pop_exit
            val opts = navOptions {
                anim {
                    enter = res
                    exit = exitRes
                    popEnter = popEnterRes
                    popExit = popExitRes
                }
            }
            // The controller comes from the parent fragment, so the picker opens in the parent's
            // host; requireParentFragment throws IllegalStateException if there is no parent.
            val action = NavHostFragment.findNavController(requireParentFragment())
            action.run {
                navigate(
                    destId, args, opts
                )
            }
        }

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 10))
        binding.appBar.attachScrollChangeListener(binding.scrollView)
        observeData(viewModel.sendingCurrency, SendingCurrencyPrefixHandler(binding))
        observeData(viewModel.receivingCurrency, ReceivingCurrencyPrefixHandler(binding))

        // Digits with an optional decimal point. setRawInputType changes only the keyboard type
        // and installs no key listener, so it does not filter what is typed.
        val input = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.sendingAmount.setRawInputType(input)
        binding.receivingAmount.setRawInputType(input)

        // Edits in each field go to the view model through its own handler, while the placeholder
        // observers below write view model values back into the fields.
        binding.sendingAmount.onAmountChanged = SendingAmountHandler(viewModel)
        binding.receivingAmount.onAmountChanged = ReceivingAmountHandler(viewModel)

        observeData(viewModel.sendingPlaceholder, SendingAmountUpdateHandler(binding))
        observeData(viewModel.receivingPlaceholder, ReceivingAmountUpdateHandler(binding))
        observeData(viewModel.quoteSourceType, QuoteSourceFocusHandler(binding))

        val countriesHandler = CountrySelectedHandler(viewModel)
        observeSavedStateResult("RESULT_COUNTRY", countriesHandler)

        val currencyHandler = CurrencyPickedHandler(this)
        // The `!!` throws NullPointerException when there is no current back stack entry; the
        // account result below is simply skipped in that case.
        val currencyData = NavHostFragment.findNavController(this).currentBackStackEntry!!
            .savedStateHandle
            .getLiveData<Any>("TorsaRioFragment.result.currency")
        // Drop observers left over from an earlier view before observing again
        currencyData.removeObservers(viewLifecycleOwner)
        // The observer also receives the LiveData it observes, along with the handler.
        currencyData.observe(viewLifecycleOwner, ResultObserver(currencyHandler, currencyData, 0))

        val accountHandler = QuoteResultHandler(this)
        val entry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (entry != null) {
            val accountData = entry.savedStateHandle
                .getLiveData<Any>("AccountsDialog.result.account")
            // Observed only when a current entry exists; the result reaches the fragment through
            // QuoteResultHandler.
            accountData.observe(viewLifecycleOwner, ResultObserver(accountHandler, accountData, 1))
        }

        // A beneficiary id returned under "beneficiary-id" is passed to the view model.
        observeSavedStateResult("beneficiary-id", BeneficiaryIdHandler(viewModel))
    }
}
