/*
 * Loads the cards screen's data. On creation it launches a job that collects linked accounts from
 * the repository, keeps only the primary ones and publishes them in accounts. While doing so it
 * moves loadState from loading to content, and errors are routed through catchByViewModel to the
 * dispatcher. Refresh and account-number events are one-shot.
 */
package h20

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.photo.ViewStateObserver
import app.cards.list.CardListItem
import app.card.AccountCards
import app.di.component2.UserRepository
import util2.isPrimary
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import state.ContentState

/**
 * [ViewModel] for Cards screen.
 */
class CardsLandingViewModel(
    private val repository: UserRepository,
    private val dispatcher: ErrorListener
) : BaseViewModel() {

    /**
     * Primary accounts with their cards.
     */
    val accounts = MutableLiveData<List<AccountCards>>()

    /**
     * Set to LOADING before the request and to CONTENT after each collected emission.
     */
    val loadState = MutableLiveData<ContentState>()

    /**
     * Items shown in the card list.
     */
    val accountCards = MutableLiveData<List<CardListItem>>()

    /**
     * Boolean state observed by the cards screen.
     */
    val emptyState = MutableLiveData<Boolean>()

    /**
     * Emitted by [refresh].
     */
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * Emits an account number.
     */
    val accountNumberEvent = SingleLiveEvent<String>()


    init {
        jobs.launch("getAccountCards", viewModelScope) {
            loadState.value = ContentState.LOADING

            repository.getLinkedAccounts()
                .catchByViewModel(dispatcher, loadState)
                .collect {
                    // Each emission replaces the list; three linked accounts with one primary
                    // publish a one-element list.
                    accounts.value = it.filter { item -> item.account.isPrimary() }
                    loadState.value = ContentState.CONTENT
                }
        }

        // observeForever has no lifecycle owner, so this observer stays attached until it is
        // removed.
        accounts.observeForever(ViewStateObserver(this, 10))

    }

    fun refresh() {
        refreshEvent.value = Unit
    }
}
