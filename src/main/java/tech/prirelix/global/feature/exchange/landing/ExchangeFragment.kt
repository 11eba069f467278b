/*
 * Drives the exchange landing screen, where a sending amount and a receiving amount are entered
 * for two accounts. Each amount field reports edits through its onAmountChanged callback. View
 * model LiveData pushes quote amounts, currency prefixes, progress, focus, the currency-pair list
 * and navigation events back into the binding. Picker screens return their choices under
 * saved-state keys on the current back stack entry, and those choices are forwarded to
 * SyncSendingCurrency and SyncReceivingCurrency. All observers are tied to the view lifecycle, so
 * they are registered again on each onViewCreated.
 */
package tech.prirelix.global.feature.exchange.landing

import accountresult.BankTransferCurrencyObserver
import h50.CurrencyPairAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import currencyresult.CurrencyResultObserver
import app.binding.ExchangeScreenBinding
import app.ui.decoration.LastItemSpacingDecoration
import exchange.navigation.ExchangeNavigator
import app.ui.util.dpToPx
import exchange.landing.ExchangeViewModel
import exchange.landing.FocusSourceField
import exchange.landing.NavigateWithDirections
import exchange.landing.OpenAccountPicker
import exchange.landing.OpenCurrencyPicker
import exchange.landing.ProgressVisibility
import exchange.landing.ReceivingAmountChanged
import exchange.landing.ReceivingAmountSet
import exchange.landing.ReceivingCurrencyPrefix
import exchange.landing.SendingAmountChanged
import exchange.landing.SendingAmountSet
import exchange.landing.SendingCurrencyPrefix
import exchange.landing.SubmitListUpdate
import exchange.landing.SyncReceivingCurrency
import exchange.landing.SyncSendingCurrency
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText
import app.view.util.WindowInsetsUtils

class ExchangeFragment : BaseBindingFragment<ExchangeViewModel, ExchangeScreenBinding>(
    ExchangeViewModel::class.java,
    R.layout.exchange_fragment
) {

    override val screen: Screen = Screen.EXCHANGE_LANDING_SCREEN

    /**
     * Created with the view model on first use, which happens when the recycler view attaches it
     * in onViewCreated.
     */
    internal val adapter: CurrencyPairAdapter by lazy {
        CurrencyPairAdapter(viewModel)
    }

    fun applyAmountTextSize(editText: NumberFormatEditText) {
        // Reduce font size when amount has more than 10 characters
        if ((editText.text?.length ?: 0) > 10) {
            // An 11-character amount such as 12345678.90 lands here; exactly 10 characters, or
            // null text counted as 0, falls through to Title5.
            TextViewCompat.setTextAppearance(editText, R.style.TextAppearanceD_Body2)
        } else {
            TextViewCompat.setTextAppearance(editText, R.style.TextAppearanceD_Title5)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ExchangeNavigator.getNavigator().showExchange(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        binding.apply {
            // Runs before super.onDestroyView so the binding is still readable; only the field
            // holding focus, if any, dismisses the keyboard.
            if (fromAmountInput.hasFocus()) {
                WindowInsetsUtils.hideKeyboard(fromAmountInput)
            } else if (toAmountInput.hasFocus()) {
                WindowInsetsUtils.hideKeyboard(toAmountInput)
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            exchangeModel = viewModel
            toolbar.setNavigationOnClickListener { onBackPressed() }
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(LastItemSpacingDecoration(12.dpToPx()))
            observeData(viewModel.sendAccount, SendingCurrencyPrefix(binding))
            observeData(viewModel.receiveAccount, ReceivingCurrencyPrefix(binding))
            // setRawInputType changes only the keyboard requested (digits plus a decimal
            // separator) and leaves the field's key listener and transformation as they are.
            fromAmountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            toAmountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // Edits flow out through these callbacks, while quote amounts flow back in through the
            // observers below.
            fromAmountInput.onAmountChanged = SendingAmountChanged(this@ExchangeFragment, binding)
            toAmountInput.onAmountChanged = ReceivingAmountChanged(this@ExchangeFragment, binding)
            observeData(viewModel.sendQuoteAmount, SendingAmountSet(binding, this@ExchangeFragment))
            observeData(viewModel.receiveQuoteAmount, ReceivingAmountSet(binding, this@ExchangeFragment))
            observeData(viewModel.bothAmountsEntered, ProgressVisibility(binding))
            observeData(viewModel.quoteSource, FocusSourceField(binding))
            observeData(viewModel.currencyPairs, SubmitListUpdate(this@ExchangeFragment))
            observeData(viewModel.navigationEvents, NavigateWithDirections(this@ExchangeFragment))
            observeData(viewModel.sendEvents, OpenAccountPicker(this@ExchangeFragment))
            observeData(viewModel.receiveEvents, OpenCurrencyPicker(this@ExchangeFragment))
            // Results delivered back through the current back stack entry
            val accountObserver = SyncSendingCurrency(this@ExchangeFragment)
            val accountEntry = NavHostFragment.findNavController(this@ExchangeFragment).currentBackStackEntry
            // Observed only when a current entry exists; the observer receives the LiveData itself
            // as well as its values.
            if (accountEntry != null) {
                val accountResult = accountEntry.savedStateHandle.getLiveData<Any>("AccountsDialog.result.account")
                accountResult.observe(viewLifecycleOwner, BankTransferCurrencyObserver(accountObserver, accountResult))
            }
            val currencyObserver = SyncReceivingCurrency(this@ExchangeFragment)
            NavHostFragment.findNavController(this@ExchangeFragment).currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<Any>("AccountCurrencyPickerFragment.result.data")
                ?.apply {
                    // Clears any observers under this view's lifecycle owner first, so only one
                    // CurrencyResultObserver is attached to this saved-state LiveData per view.
                    removeObservers(viewLifecycleOwner)
                    observe(viewLifecycleOwner, CurrencyResultObserver(currencyObserver, this))
                }
        }
    }
}
