/*
 * Loads account rows for the sheet, reporting progress through state and exposing row taps as
 * one-shot events. init starts getData under the "getAccounts" key. getData follows
 * getAllExchangeRates only while the registration status is true. Each emitted list becomes
 * AccountItem rows followed by one CreateNewItem.
 */
package pritefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.ExchangeRateService
import app.icons.getCurrencyIcon
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import format.AmountFormatter
import home.account2.AccountListItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import tech.prirelix.global.domain.exeption.business.UserNotExistException

class PriteFenBottomSheetViewModel(
    val accountsUseCase: ErrorListener,
    val balanceRepository: ExchangeRateService,
    val preferences: AccountRepository,
    val amountFormatter: AmountFormatter,
) : BaseViewModel() {
    val userExists = MutableLiveData<Boolean>()
    val state = MutableLiveData<ContentState>()
    val items = MutableLiveData<List<AccountListItem>>()
    /**
     * Set by an account row's click; the fragment turns it into navigation.
     */
    val selectedAccountId = SingleLiveEvent<String>()
    /**
     * Fired by the CreateNewItem row's click.
     */
    val refreshTrigger = SingleLiveEvent<Unit>()
    val canCreateAccount = MutableLiveData(true)

    init {
        jobs.launch("getAccounts", viewModelScope) { getData() }
    }

    private suspend fun getData() {
        // LOADING lasts until the first list arrives or the no-user case is handled.
        state.value = ContentState.LOADING

        // flatMapLatest cancels the previous inner flow when the status emits again. For example,
        // true then false drops the rates stream and throws.
        preferences.getLinkedAccountRegistrationStatus().flatMapLatest { isEnabled ->
                userExists.value = isEnabled
                // A false status ends the flow with UserNotExistException, which onError below
                // intercepts.
                if (!isEnabled) throw UserNotExistException()
                // Example: an emitted list of two entries becomes three rows, two AccountItems and
                // then CreateNewItem.
                balanceRepository.getAllExchangeRates()
        }.catchByViewModel(
            errorHandler = accountsUseCase,
            liveData = state,
            onError = { e ->
                when (e) {
                    is UserNotExistException -> {
                        // A missing user leaves LOADING for CONTENT with items unchanged. onError
                        // returns true only for this exception and false for every other.
                        state.value = ContentState.CONTENT
                        true
                    }

                    else -> false
                }
            }
        ).collect { accounts ->
            items.value = accounts.map { account ->
                AccountListItem.AccountItem(
                    currencyName = account.balance.currency.displayName,
                    currencySymbolResId = account.balance.currency.getCurrencyIcon(),
                    balance = amountFormatter.formatAmount(account.balance),
                    onClick = { selectedAccountId.value = account.accountId }
                )
            } + AccountListItem.CreateNewItem(onClick = { refreshTrigger.value = Unit })
            // Runs after every emitted list, so a re-emission replaces items wholesale and sets
            // CONTENT again.
            state.value = ContentState.CONTENT
        }
    }
}
