/*
 * Shows an account's bank details for the account named in the required "accountId" argument.
 * onCreate wires the registry, view model factory and navigator factory from the application
 * component and calls the base onCreate. It then puts the id into viewModel.accountId, once per
 * fragment instance and before any view exists. onViewCreated binds the view model, sets the
 * toolbar's back action, and routes the view model's share and copy requests to their handlers.
 */
package tech.prirelix.global.feature.account.info

import accountinfo.AccountBankDetailsArgs
import app.account.details.AccountBankDetailsViewModel
import app.account.details.BankDetailsCopyCallback
import app.account.details.BankDetailsCopyLauncher
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding7.AbstractDetailBinding
import app.lifecycle.MainApplication
import app.observers.ClickDispatcher
import app.analytics.screen.Screen
import startup.StartupComponent
import tech.prirelix.global.R
import java.util.Objects

class AccountBankDetailsFragment : BaseBindingFragment<AccountBankDetailsViewModel, AbstractDetailBinding>(
    AccountBankDetailsViewModel::class.java,
    R.layout.account_bank_details_fragment
) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    @org.jetbrains.annotations.NotNull
    private val screenType: Screen = Screen.ACCOUNT_ACCOUNT_SHARE_DETAILS

    /**
     * Wraps the id in AccountBankDetailsArgs on first read. As in the other account screens, the
     * class loader is set before the lookup, and a missing key or a null value throws
     * IllegalArgumentException.
     */
    private val argsProvider: AccountBankDetailsArgs by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = AccountBankDetailsArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        AccountBankDetailsArgs(
            bundle.getString("accountId") ?: throw IllegalArgumentException(
                "Argument \"accountId\" is marked as non-null but was passed a null value."
            )
        )
    }

    override val screen: Screen get() {
        return screenType;
    }

    /**
     * The dependencies are set before super.onCreate. The id is pushed after it, so the view model
     * receives the account while the fragment is being created, not when the view is built. A null
     * from any component method throws a NullPointerException with the given message.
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
        super.onCreate(savedInstanceState)
        viewModel.accountId.value = argsProvider.accountId
    }

    /**
     * The binding gets the view model first and the view lifecycle owner second. Share and copy
     * requests are observed through observeData, so their handlers are attached again each time
     * the view is recreated. The id is not re-sent here, because onCreate already set it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the view model
        binding.setViewModel(viewModel)

        // Set the lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        // Set up the navigation click listener
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 2))

        // Observe the share requests
        observeData(viewModel.shareRequests, BankDetailsCopyCallback(this))

        // Observe the copy requests
        observeData(viewModel.copyRequests, BankDetailsCopyLauncher(this))
    }
}
