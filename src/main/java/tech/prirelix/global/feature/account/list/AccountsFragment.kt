/*
 * Lists the user's accounts and can forward straight to one account's details or to adding an
 * account, as the fragment arguments ask. onCreate wires dependencies from the application
 * component and creates the AmountFormatter before the base onCreate. onViewCreated installs a
 * header-plus-list adapter and attaches observers to the accounts, messages and refresh streams.
 * It then reads the arguments once, navigates if they ask for it, and clears them. A tap on an
 * account only posts its id to viewModel.messages, and the messages observer performs the
 * navigation.
 */
package tech.prirelix.global.feature.account.list

import account.list.AccountActionListener
import account.list.AccountsAdapter
import account.list.AccountsFragmentArgs
import account.list.AccountsSubmitter
import account.list.AccountsViewModel
import account.list.AccountDetailsNavigator
import account.list.OpenNewAccountItem
import account.list.AddAccountNavigator as RefreshEventsObserver
import app.recyclerview.adapters.HeaderFooterAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import app.ui.binding7.ToolbarListBinding
import format.AmountFormatter
import app.fragment.navigateSafely
import app.lifecycle.MainApplication
import models.Account
import app.camera.photo.FragmentClickListener
import app.analytics.screen.Screen
import startup.StartupComponent
import tech.prirelix.global.R
import java.util.Objects

class AccountsFragment : BaseBindingFragment<AccountsViewModel, ToolbarListBinding>(
    AccountsViewModel::class.java,
    R.layout.account_accounts_fragment
), AccountActionListener {


    @org.jetbrains.annotations.NotNull
    private val screenType: Screen = Screen.ACCOUNT_ACCOUNTS

    /**
     * Created in onCreate and passed into titleAdapter. It must be set before titleAdapter is
     * first read, or reading this lateinit throws.
     */
    lateinit var listState: AmountFormatter

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Built on first access with the activity theme, the formatter and this fragment as the
     * account action listener that receives clicks.
     */
    val titleAdapter: AccountsAdapter by lazy {
        AccountsAdapter(requireActivity().getTheme(), listState, this)
    }

    private val listAdapter: OpenNewAccountItem by lazy {
        OpenNewAccountItem(this, viewModel)
    }

    /**
     * Puts listAdapter as the header at position 0, above the account rows from titleAdapter. It
     * is first built when the recycler view is given its adapter.
     */
    private val concatAdapter: HeaderFooterAdapter by lazy {
        HeaderFooterAdapter(titleAdapter).apply { setHeader(0, listAdapter) }
    }

    override val screen: Screen get() {
        return screenType;
    }

    /**
     * The formatter and the dependencies are set before super.onCreate so that everything built
     * afterwards can rely on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        Objects.requireNonNull(component)
        val startupComponent = StartupComponent(component, null)
        val registry = startupComponent.appComponent.listenerRegistry()
        Objects.requireNonNull(registry, "Cannot return null from a non-@Nullable component method")
        this.listenerRegistry = registry
        this.viewModelFactory = startupComponent.viewModelFactory()
        val navigator = startupComponent.appComponent.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        this.navigatorFactory = navigator
        this.listState = AmountFormatter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 4))
        binding.recyclerView.adapter = concatAdapter
        observeData(viewModel.accounts, AccountsSubmitter(this))
        observeData(viewModel.messages, AccountDetailsNavigator(this))
        // The observer is imported under the alias RefreshEventsObserver and is attached to
        // viewModel.refreshEvents like the two observers above it.
        observeData(viewModel.refreshEvents, RefreshEventsObserver(this))

        // Open account details or the add-account screen when requested by the arguments
        val args = arguments
        // An accountId takes priority over createNewAccount. For example, {accountId="a1",
        // createNewAccount=true} opens details for "a1", {createNewAccount=true} opens the
        // add-account flow, and {} or a missing bundle stays on the list. Both navigations pop up
        // to and including accountsFragment, so Back does not return to this list. The arguments
        // are then cleared, so a recreated view does not navigate again.
        if (args != null) {
            // The class loader is set before the lookup, as in the other screens. A key that is
            // present but holds null is treated the same as an absent key.
            val accountId = if (args.apply { classLoader = AccountsFragmentArgs::class.java.classLoader }.containsKey("accountId")) args.getString("accountId") else null
            val createNewAccount = if (args.containsKey("createNewAccount")) args.getBoolean("createNewAccount") else false
            if (accountId == null) {
                if (createNewAccount) {
                    val action = NavOptions.Builder().setPopUpTo(R.id.accountsFragment, true).build()
                    NavHostFragment.findNavController(this).navigate(R.id.toAddAccount, null, action)
                    args.clear()
                }
            } else {
                // The details screen gets a fresh bundle that holds only "accountId", which
                // AccountDetailsFragment requires to be non-null.
                val detailsArgs = bundleOf("accountId" to accountId)
                val action = NavOptions.Builder().setPopUpTo(R.id.accountsFragment, true).build()
                NavHostFragment.findNavController(this).navigate(R.id.accountDetailsFragment, detailsArgs, action)
                args.clear()
            }
        }
    }

    /**
     * A tap does not navigate here. It only posts the account id to viewModel.messages, which
     * AccountDetailsNavigator observes.
     */
    override fun onAccountClick(account: Account) {
        val accountId = account.accountId
        viewModel.messages.value = accountId
    }

    /**
     * Goes to the toOrderCard destination through navigateSafely rather than calling the nav
     * controller directly as the argument handling does.
     */
    override fun onAddAccount() {
        val action = ActionOnlyNavDirections(R.id.toOrderCard)
        this.navigateSafely(action)
    }
}
