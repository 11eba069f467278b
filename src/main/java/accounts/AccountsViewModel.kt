package accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ExchangeRateService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.model.ListViewModel
import models.Account
import state.ContentState

/**
 * The account picker: loads the user's accounts and holds the one picked. Errors go to the list's
 * content state, whose retry loads again.
 */
class AccountsViewModel(
    val repository: ExchangeRateService,
    val errorListener: ErrorListener,
) : ListViewModel() {

    val accounts = MutableLiveData<List<Account>>()

    /** Set by a tap on an account row. */
    @JvmField
    val selectedAccount = MutableLiveData<Account>()

    /** The picked account, with the balance the screen returns it with. */
    val balance: LiveData<Account> get() = selectedAccount

    val closeEvents = SingleLiveEvent<Unit>()

    init {
        jobs.launch("accounts", viewModelScope) {
            contentState.value = ContentState.LOADING
            repository.getAllExchangeRates()
                .catchByViewModel(errorListener, contentState)
                .collect {
                    accounts.value = it
                    contentState.value = if (it.isEmpty()) ContentState.EMPTY else ContentState.CONTENT
                }
        }
    }

    fun onNavigationIconClick() {
        closeEvents.value = Unit
    }
}
