/*
 * Holds the accounts screen state and starts loading linked accounts as soon as it is created. The
 * state first shows loading; then each repository emission replaces the list and switches to
 * content. Errors go to the error listener together with the loading state. Messages and refresh
 * requests are one-shot events.
 */
package account.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.AccountCards
import app.di.component2.UserRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState

class AccountsViewModel(
    val accountRepository: UserRepository,
    val errorDispatcher: ErrorListener,
) : BaseViewModel() {

    val loadingState = MutableLiveData<ContentState>()

    val accounts = MutableLiveData<List<AccountCards>>()

    val messages = SingleLiveEvent<String>()

    val refreshEvents = SingleLiveEvent<Unit>()

    init {
        // The load runs as a job named "accounts" in viewModelScope, so it ends when the view
        // model is cleared.
        jobs.launch("accounts", viewModelScope) {
            // setValue needs the main thread; viewModelScope runs on the main dispatcher.
            loadingState.setValue(ContentState.LOADING)
            accountRepository.getLinkedAccounts()
                .catchByViewModel(errorDispatcher, loadingState)
                .collect {
                    accounts.setValue(it)
                    loadingState.setValue(ContentState.CONTENT)
                }
        }
    }


}
