/*
 * Loads bank providers, keeps a search-filtered list of row items and handles a tap on a provider.
 * The init block starts one loading job that fills providers and sets state to CONTENT, while
 * combine2 derives filteredProviders from providers and searchQuery. A tap looks up the bank name;
 * if a name comes back, it fetches accounts for the matching provider and fires navigateEvent, and
 * if the name is null, it sends the id to errorMessage. Errors from both flows go through
 * catchByViewModel, which receives the dispatcher and state.
 */
package bankaccount.provider.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banking.TLBankProvider
import app.di.component2.BankTransactionRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState

class BankProvidersViewModel(
    private val repository: BankTransactionRepository,
    private val dispatcher: ErrorListener
) : BaseViewModel() {

    /**
     * Private, so the loader is its only writer and the click handler reads it.
     */
    private val providers = MutableLiveData<List<TLBankProvider>>()
    val filteredProviders = MutableLiveData<List<BankProvidersItem>>()
    /**
     * Starts empty, and an empty query keeps every provider because contains("") is true.
     */
    val searchQuery = MutableLiveData("")
    val state = MutableLiveData<ContentState>()
    val errorMessage = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<Unit>()

    init {
        state.postValue(ContentState.LOADING)
        jobs.launch("bankProviders", viewModelScope) {
            repository.getBankAccounts()
                .catchByViewModel(dispatcher, state)
                .collect { banks ->
                    providers.postValue(banks)
                    state.postValue(ContentState.CONTENT)
                }
        }
        // Re-filter the providers whenever the list or the search query changes
        providers.combine2(searchQuery) { banks, query ->
            banks.filter {
                // Example: the query "ank" matches both "Bank A" and "BANK B" because ignoreCase
                // is set.
                it.displayName.contains(query, ignoreCase = true)
            }.also { filteredBanks ->
                filteredProviders.postValue(
                    filteredBanks.map {
                        BankProvidersItem(
                            id = it.id,
                            label = it.displayName,
                            icon = Uri.parse(it.iconUrl)
                        )
                    }
                )
            }
        }
        searchQuery.postValue("")
    }

    /**
     * Suspends while it collects the name flow, so the caller must run it inside a coroutine.
     */
    suspend fun onBankProviderClicked(bankProvidersItem: BankProvidersItem) {
        repository.getBankName(bankProvidersItem.id)
            .catchByViewModel(dispatcher, state)
            .collect {
                if (it != null) {
                    viewModelScope.execute(dispatcher, true) {
                        // Uses the latest provider list; if the id is missing, nothing is fetched
                        // and no navigation follows.
                        providers.value?.firstOrNull { provider ->
                            provider.id == bankProvidersItem.id
                        }?.let { bank ->
                            repository.fetchAccounts(bank)
                            navigateEvent.postValue(Unit)
                        }
                    }
                } else errorMessage.postValue(bankProvidersItem.id)
                // Runs after either branch and sets the screen back to CONTENT whether or not a
                // name was found.
                state.postValue(ContentState.CONTENT)
            }
    }
}
