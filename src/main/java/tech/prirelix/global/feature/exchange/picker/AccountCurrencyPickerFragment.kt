/*
 * Shows a searchable list for choosing an account or a currency in the exchange flow. Two
 * AccountCurrencyAdapter instances are each wrapped in a HeaderFooterAdapter and chained into one
 * ConcatAdapter, with opened accounts first and search results after them. View model LiveData
 * feeds the lists, empty states and scroll position through observers, and any value set in
 * selectedAccount is handed to ResultNavigator. A motion layout switches between the list and
 * search states, and isQuizCompletion reads that state to clear the search rather than defer to
 * the base class.
 */
package tech.prirelix.global.feature.exchange.picker

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import accountcurrency.picker.AccountCurrencyAdapter
import accountcurrency.picker.AccountCurrencyPickerViewModel
import accountcurrency.picker.AccountsListObserver
import accountcurrency.picker.CurrencyHeaderItem
import accountcurrency.picker.CurrencyListObserver
import accountcurrency.picker.ExpandSearchTransitionListener
import accountcurrency.picker.ResultNavigator
import accountcurrency.picker.ScrollToTopAction
import currencypicker.SearchFocusListener
import currencypicker.SearchIconClickListener
import accountcurrency.picker.SelectionStateObserver
import app.binding.SearchScreenBinding
import exchange.navigation.ExchangeNavigator
import format.AmountFormatter
import javax.inject.Inject
import app.currency.PopularCurrencyHeader
import app.recyclerview.adapters.ConcatAdapter
import app.recyclerview.adapters.HeaderFooterAdapter
import tech.prirelix.global.R

class AccountCurrencyPickerFragment :
    BaseBindingFragment<AccountCurrencyPickerViewModel, SearchScreenBinding>(
        AccountCurrencyPickerViewModel::class.java, R.layout.exchange_account_currency_picker_fragment
) {

    /**
     * Must be injected before presenter or searchPresenter is first read, because both lazy
     * adapters capture it; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var amountFormatter: AmountFormatter

    override val screen: Screen = Screen.EXCHANGE_ACCOUNT_CURRENCY_PICKER

    val presenter: AccountCurrencyAdapter by lazy {
        AccountCurrencyAdapter(viewModel, amountFormatter)
    }

    /**
     * Built lazily; the two headers differ only in their label text and in the numbers 9001 and
     * 9002 passed with it.
     */
    val alreadyOpenedHeader: CurrencyHeaderItem by lazy {
        CurrencyHeaderItem(
            this,
            getString(R.string.exchange_label_alreadyOpenedAccounts),
            9001
        )
    }

    val alreadyOpenedAdapter: HeaderFooterAdapter by lazy {
        HeaderFooterAdapter(presenter)
    }
    val allCurrenciesHeader: CurrencyHeaderItem by lazy {
        CurrencyHeaderItem(
            this,
            getString(R.string.exchange_label_allAvailableCurrencies),
            9002
        )
    }

    /**
     * Its click listener selects the account whose balance currency matches the tapped currency,
     * and falls back to a bare AccountCurrency when no loaded account matches.
     */
    val selectionBinder: PopularCurrencyHeader by lazy {
        PopularCurrencyHeader(this, viewModel, CurrencyItemClickListener(viewModel))
    }
    val searchPresenter: AccountCurrencyAdapter by lazy {
        AccountCurrencyAdapter(viewModel, amountFormatter)
    }
    val searchAdapter: HeaderFooterAdapter by lazy {
        HeaderFooterAdapter(searchPresenter)
    }

    /**
     * Order matters: items from alreadyOpenedAdapter appear before those from searchAdapter in the
     * single results list.
     */
    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(alreadyOpenedAdapter, searchAdapter)
    }

    override fun isQuizCompletion(): Boolean {
        // Returns true after clearing the query and focus when the motion layout rests in the
        // search state; in any other state the base implementation decides.
        when (binding.motionLayout.currentState) {
            R.id.search -> {
                viewModel.clearSearch()
                binding.searchInput.clearFocus()
                return true
            }
            else -> {
                return super.isQuizCompletion()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ExchangeNavigator.getNavigator().showCurrencyPicker(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@AccountCurrencyPickerFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { onBackPressed() }
            resultsList.adapter = concatAdapter
            searchIcon.setOnClickListener(SearchIconClickListener(this@AccountCurrencyPickerFragment, binding))
            searchInput.setOnFocusChangeListener(SearchFocusListener(binding))
            motionLayout.addTransitionListener(ExpandSearchTransitionListener())
            observeData(viewModel.accounts, AccountsListObserver(this@AccountCurrencyPickerFragment))
            observeData(
                viewModel.currencies,
                CurrencyListObserver(this@AccountCurrencyPickerFragment)
            )
            observeData(viewModel.emptyStates, SelectionStateObserver(this@AccountCurrencyPickerFragment))
            observeData(viewModel.scrollToTop, ScrollToTopAction(this@AccountCurrencyPickerFragment))
            observeData(viewModel.selectedAccount, ResultNavigator(this@AccountCurrencyPickerFragment))
        }
    }
}
