/*
 * Keeps the supported currencies and a search-filtered copy of them for the add-account screen. On
 * creation it starts the load in viewModelScope, then links the full list with the query so the
 * filtered list is rebuilt from both, then seeds the query.
 */
package account.approve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener as AppDispatcherProvider
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.di.component2.ExchangeRateService
import state.ContentState
import java.util.Currency
import java.util.Locale

class AccountAddNewViewModel(
    val repository: ExchangeRateService,
    val dispatchers: AppDispatcherProvider
) : BaseViewModel() {
    val availableCurrencies = MutableLiveData<List<Currency>>()
    val filteredCurrencies = MutableLiveData<List<Currency>>()
    val uiState = MutableLiveData<ContentState>()
    val searchQuery = MutableLiveData<String>()
    val selectedCurrency = SingleLiveEvent<Currency>()

    init {
        jobs.launch("availableCurrencies", viewModelScope) {
            AvailableCurrenciesSuspend(this@AccountAddNewViewModel).invoke()
        }
        combine2(
            availableCurrencies, searchQuery,
            { list, query ->
                filteredCurrencies.value = list.filter {
                    it.currencyCode.contains(query, true) ||
                            it.getDisplayName(Locale.getDefault()).contains(query, true)
                }
            })

        // An empty query matches every currency, since contains("") is true, so the filtered list
        // starts as the full list.
        searchQuery.value = ""
    }
}
