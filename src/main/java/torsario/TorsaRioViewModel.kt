/*
 * Loads payment currencies for the selected country and search text, then derives list, title and
 * expand state from them as LiveData. Combining selectedCountry with searchQuery starts a
 * repository request whose popular and other lists fill currencies and filteredCurrencies. The two
 * lists, with the theme, set the title. Currencies together with loading decide the visible list,
 * the empty flag and the arrow icon.
 */
package torsario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PaymentRepository
import app.livedata.combine2
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getThemeString
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import state.ContentState
import java.util.Currency

class TorsaRioViewModel(
    private val repository: PaymentRepository,
    private val resources: ErrorListener
) : BaseViewModel() {

    @JvmField val selectedCountry: MutableLiveData<Country> = MutableLiveData()
    @JvmField val currencies: MutableLiveData<List<Currency>> = MutableLiveData()
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val viewState: MutableLiveData<ContentState> = MutableLiveData()
    @JvmField val filteredCurrencies: MutableLiveData<List<Currency>> = MutableLiveData()
    @JvmField val visibleCurrencies: MutableLiveData<List<Currency>> = MutableLiveData()
    @JvmField val isListEmpty: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val iconRes: MutableLiveData<Int> = MutableLiveData()
    @JvmField val titleText: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as an empty string, so the query already holds a value before any search is typed.
     */
    @JvmField val searchQuery = MutableLiveData("")

    init {
        // Each combined emission launches a coroutine under the key "currencies" in jobs. What
        // happens to an earlier job still running under that key depends on jobs.launch.
        combine2(selectedCountry, searchQuery) { c, query ->
            jobs.launch("currencies", viewModelScope) {
                // LOADING is set before the request, and CONTENT is set only when a result is
                // collected.
                viewState.value = ContentState.LOADING
                val result = repository.getPaymentLimits(c, query)
                // Errors go through catchByViewModel together with the error listener and
                // viewState. A successful result puts popular into currencies and other into
                // filteredCurrencies.
                result.catchByViewModel(resources, viewState)
                    .collect {
                        currencies.value = it.popular
                        filteredCurrencies.value = it.other
                        viewState.value = ContentState.CONTENT
                    }
            }
        }

        // The not-found title appears only when both lists are empty. For example, no popular
        // currencies but three others keeps the all-available title.
        combine3(filteredCurrencies, currencies, themeLiveData) { filterCurrency, currency, theme ->
            val isEmpty = filterCurrency.isEmpty() && currency.isEmpty()
            titleText.value =
                if (isEmpty) theme.getThemeString(R.string.payment_label_currenciesNotFound)
                else theme.getThemeString(R.string.payment_label_allAvailableCurrencies)
        }

        // isListEmpty follows the popular list whatever the loading value.
        combine2(currencies, loading) { list, loading ->
            isListEmpty.value = list.isEmpty()
            // When loading is true, the full list shows with the up arrow; when it is false, an
            // empty list shows with the down arrow.
            visibleCurrencies.value = if (loading) list else emptyList()
            iconRes.value = if (loading) R.drawable.ic_arrow_up_on_b else R.drawable.ic_arrow_down_on_b
        }
    }

    /**
     * Setting the query to empty text feeds the selectedCountry and searchQuery combination above,
     * like any other query change.
     */
    fun clearSearchQuery() {
        searchQuery.value = ""
    }
}
