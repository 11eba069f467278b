/*
 * Holds the picker screen's state as LiveData. observeAccountsCurrencies sets LOADING and collects
 * the repository flow, with errors routed through catchByViewModel. Each emission publishes
 * accounts, available currencies and popular currencies, then a Triple of emptiness flags, then
 * CONTENT, then a scroll-to-top event. The init block derives filteredCurrencies and arrowIcon
 * from selectedCurrencies and isExpanded, so toggling isExpanded shows or hides the popular list.
 */
package accountcurrency.picker

import androidx.lifecycle.MutableLiveData
import app.camera.photo.MultiEventObserver
import app.di.component2.CurrencyRepository
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import fx.AccountCurrency
import fx.FxAccountsWithCurrencies
import java.util.Currency
import kotlinx.coroutines.flow.FlowCollector
import app.livedata.SingleLiveEvent
import models.Account
import tech.prirelix.global.R
import state.ContentState

class AccountCurrencyPickerViewModel(
    val repository: ErrorListener,
    val useCase: CurrencyRepository
) : BaseViewModel() {

    @JvmField val selectedCurrencies = MutableLiveData<List<Currency>>()

    @JvmField val isExpanded = MutableLiveData<Boolean>(false)

    @JvmField val filteredCurrencies = MutableLiveData<List<Currency>>()

    @JvmField val accounts = MutableLiveData<List<Account>>()

    @JvmField val currencies = MutableLiveData<List<Currency>>()

    @JvmField val arrowIcon = MutableLiveData<Int>()

    /**
     * Flags in order: accounts empty, available currencies empty, popular currencies empty;
     * SelectionStateObserver reads them in that order.
     */
    @JvmField val emptyStates = SingleLiveEvent<Triple<Boolean, Boolean, Boolean>>()

    @JvmField val searchQuery = MutableLiveData<String>()

    @JvmField val viewState = MutableLiveData<ContentState>()

    @JvmField val selectedAccount = SingleLiveEvent<AccountCurrency?>()

    init {
        // Set before the observer is attached, so the observer's first delivery is an empty query.
        searchQuery.value = ""
        searchQuery.observeForever(MultiEventObserver(this, 6))
        // When collapsed the filtered list is emptied whatever selectedCurrencies holds, and the
        // arrow points down; when expanded it mirrors selectedCurrencies and points up.
        combine2(selectedCurrencies, isExpanded) { currencies, expanded ->
            if (expanded) {
                filteredCurrencies.value = currencies
            } else {
                filteredCurrencies.value = emptyList()
            }
            arrowIcon.value = if (expanded) {
                R.drawable.ic_arrow_up_on_b
            } else {
                R.drawable.ic_arrow_down_on_b
            }
        }
    }

    fun clearSearch() {
        searchQuery.value = ""
    }

    suspend fun observeAccountsCurrencies(accountId: String) {
        viewState.value = ContentState.LOADING
        val flow = useCase.getAccountsWithCurrencies(accountId)
        val catchFlow = flow.catchByViewModel(repository, viewState)
        catchFlow.collect(object : FlowCollector<FxAccountsWithCurrencies> {
            override suspend fun emit(value: FxAccountsWithCurrencies) {
                accounts.value = value.accounts
                currencies.value = value.available
                selectedCurrencies.value = value.popular
                // Null and empty both count as empty; for example, an emission with popular = []
                // makes the third flag true.
                val isOpenedAccountsListEmpty =
                    accounts.value == null || accounts.value?.isEmpty() == true
                val isCurrenciesEmpty =
                    currencies.value == null || currencies.value?.isEmpty() == true
                val isPopularCurrenciesEmpty =
                    selectedCurrencies.value == null || selectedCurrencies.value?.isEmpty() == true
                emptyStates.value =
                    Triple(isOpenedAccountsListEmpty, isCurrenciesEmpty, isPopularCurrenciesEmpty)
                viewState.value = ContentState.CONTENT
                // Fired after CONTENT on every emission, so each refresh returns the list to its
                // first row.
                scrollToTop.value = Unit
            }
        })
    }

    @JvmField val scrollToTop = SingleLiveEvent<Unit>()
}
