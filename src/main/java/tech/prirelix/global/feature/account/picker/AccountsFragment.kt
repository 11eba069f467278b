/*
 * Shows the account picker list. onCreate builds the view model factory, event tracker, navigator
 * factory and amount formatter from the application component, then hands off to the base
 * fragment. onViewCreated binds the view model to the layout, attaches the list adapter, and
 * observes accounts, balance and close events. The adapter is created lazily on first use, so it
 * relies on the formatter set in onCreate and the view model supplied by the base class.
 */
package tech.prirelix.global.feature.account.picker

import android.os.Bundle
import android.view.View
import accounts.AccountsAdapter
import accounts.AccountsDispatcherProvider
import accounts.AccountsObserver
import accounts.AccountsRepositoryProvider
import accounts.AccountsViewModel
import accounts.BalanceObserver
import bindings.ToolbarRecyclerBinding
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import factory.MapViewModelFactory
import format.AmountFormatter
import app.di.factory2.SwitchingProvider
import tech.prirelix.global.R
import java.util.Objects

class AccountsFragment :
    BaseBindingFragment<AccountsViewModel, ToolbarRecyclerBinding>(
        AccountsViewModel::class.java,
        R.layout.account_picker_accounts_fragment
    ) {

    override val screen: Screen get() = Screen.ACCOUNT_PICKER

    lateinit var accountsHelper: AmountFormatter

    /**
     * Read from the fragment arguments on first access. requireArguments throws if the fragment
     * was created without arguments, and a missing key yields false, which hides balances.
     */
    private val showBalance by lazy { requireArguments().getBoolean("AccountsDialog.showBalance") }

    /**
     * First touched in onViewCreated, after onCreate has assigned accountsHelper. Reading it any
     * earlier would throw, because that lateinit field would still be unset.
     */
    internal val adapter by lazy {
        AccountsAdapter(
            viewModel = viewModel,
            helper = accountsHelper,
            doShowBalance = showBalance
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are wired by hand from the application component
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val repositoryProvider = AccountsRepositoryProvider(appComponent)
        val dispatcherProvider = AccountsDispatcherProvider(appComponent)
        val viewModelProvider = SwitchingProvider(repositoryProvider, dispatcherProvider, 5)
        val tracker = appComponent.eventTracker()
        // Fails fast with a NullPointerException carrying this message, so a null tracker never
        // reaches the eventTracker field.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = MapViewModelFactory(ImmutableMap.of(AccountsViewModel::class.java, viewModelProvider) as Map<Class<out ViewModel>, Provider<ViewModel>>)
        val factory = appComponent.componentFactory()
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = factory
        accountsHelper = AmountFormatter()
        // Every injected field is assigned above, so all of them are already in place when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setModel(viewModel)
            lifecycleOwner = viewLifecycleOwner

            recyclerView.adapter = adapter
            toolbar.setNavigationOnClickListener {
                viewModel.onNavigationIconClick()
            }
        }
        viewModel.apply {
            // Each stream goes through the base class's observeData, and this fragment is passed
            // to each observer. Close events simply leave the screen through goBack.
            observeData(accounts, AccountsObserver(this@AccountsFragment))
            observeData(balance, BalanceObserver(this@AccountsFragment))
            observeData(closeEvents) { goBack() }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
