/*
 * Shows the exchange confirmation screen. It copies the navigation arguments into the view model,
 * binds the toolbar layout to that view model, and turns view model events into passcode
 * navigation, result display and rate-change notices. An identity result returned through the
 * current back stack entry's saved state goes to a NavigationObserver that holds this screen's
 * error handler. Arguments are written in onCreate, before any view exists, while observers are
 * registered again for each view lifecycle.
 */
package tech.prirelix.global.feature.exchange.confirm

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.payment.picker.NavigationObserver
import app.ui.base.BaseBindingFragment
import exchange.confirm.ExchangeConfirmArgs
import exchange.confirm.ExchangeConfirmViewModel
import exchange.confirm.ExchangeErrorHandler
import exchange.confirm.NavigateToPasscode
import exchange.confirm.RateChangedNotifier
import exchange.confirm.ShowExchangeResult
import app.binding.ActionBarBinding
import exchange.navigation.ExchangeNavigator
import tech.prirelix.global.R

class ExchangeConfirmFragment :
    BaseBindingFragment<ExchangeConfirmViewModel, ActionBarBinding>(
        ExchangeConfirmViewModel::class.java,
        R.layout.exchange_confirm_fragment
    ) {

    override val screen: Screen = Screen.EXCHANGE_CONFIRM_SCREEN

    /**
     * Parsed once, on first access; requireArguments throws IllegalStateException if the fragment
     * was created without an arguments bundle.
     */
    private val args: ExchangeConfirmArgs by lazy {
        ExchangeConfirmArgs.fromBundle(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ExchangeNavigator.getNavigator().showConfirm(this)
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so these four values always overwrite
        // whatever the view model held with the navigation arguments.
        viewModel.selectedCurrency.value = args.quoteId
        viewModel.quoteSourceType.value = args.quoteSourceType
        viewModel.requestCurrency.value = args.sourceAccount
        viewModel.requestDestination.value = args.targetAccount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        observeData(viewModel.refreshEvent, NavigateToPasscode(this))
        observeData(viewModel.exchangeResultEvent, ShowExchangeResult(this))
        val errorHandler = ExchangeErrorHandler(this)
        // Result delivered back through the current back stack entry
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        // When the controller has no current entry, no identity result is observed for this view.
        if (backStackEntry != null) {
            backStackEntry.savedStateHandle.getLiveData<Any>("auth_identity")
                .observe(viewLifecycleOwner, NavigationObserver(backStackEntry, errorHandler, 2))
        }
        observeData(viewModel.rateChangedEvent, RateChangedNotifier(this))
    }
}
