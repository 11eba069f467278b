/*
 * Feeds a cashback screen with LiveData: balance texts, two offer lists built by
 * OfferUiModelFactory, and the selected country's label. Construction starts two jobs. One fires
 * infoShowEvent whenever the cashback-active flow emits false. The other follows the cashback
 * summary and, for each emitted country, loads history, transactions and balance together,
 * dropping the previous country's load. The balance texts are mapped from the private cashback
 * value, so they change only when that job delivers, and storePickedCountry writes a chosen
 * country back through CashbackService.
 */
package dalvatia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import cashback.model.SelectedCountryCode
import country2.CountryNames
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import welriren.OfferUiModel
import welriren.OfferUiModelFactory
import state.ContentState
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.country.Country

class DalvaTiaViewModel @Inject constructor(
    private val resources: AmountFormatter,
    private val tracker: ErrorListener,
    private val cashbackRepository: CashbackService,
    private val itemMapper: OfferUiModelFactory,
) : BaseViewModel() {
    val loadingState = MutableLiveData<ContentState>()
    internal val infoShowEvent = EventChannel()
    val countrySelectEvent = SingleLiveEvent<SelectedCountryCode>()
    val navigationEvent = SingleLiveEvent<NavDirections>()
    private val cashback = MutableLiveData<UserCashback>()

    val pendingText: LiveData<String> = cashback.map { resources.formatAmountRounded(it.pending) }
    /**
     * Both texts split the rounded amount at its first dot, so "12.50" gives "50" here and "12"
     * below; if the formatted amount has no dot, each of them shows the whole string.
     */
    val availableText: LiveData<String> =
        cashback.map { resources.formatAmountRounded(it.available).substringAfter(".") }
    val availableIntegerText: LiveData<String> =
        cashback.map { resources.formatAmountRounded(it.available).substringBefore(".") }

    val selectedCountry = MutableLiveData<SelectedCountryCode>()
    val countryLabel: LiveData<String> =
        selectedCountry.map { CountryNames.displayName(Country(it.countryCode)) }

    internal val items = MutableLiveData<List<OfferUiModel>>()
    internal val secondaryItems = MutableLiveData<List<OfferUiModel>>()

    init {
        jobs.launch("getInfoShowStatus", viewModelScope) {
            cashbackRepository.observeCashbackActive().collect {
                if (!it) infoShowEvent.value = Unit
            }
        }

        jobs.launch("getData", viewModelScope) {
            // LOADING is set only here, before the first summary arrives; later country switches
            // do not set it again.
            loadingState.value = ContentState.LOADING
            // Reloads history, transactions and balance whenever the selected country changes
            cashbackRepository.observeCashbackSummary().flatMapLatest {
                // This is set before the lists load, so countryLabel changes ahead of the new
                // data.
                selectedCountry.value = it
                // combine emits only after all three flows have emitted once, then again on each
                // new value from any of them.
                combine(
                    cashbackRepository.getCashbackHistory(it.countryCode),
                    cashbackRepository.getCashbackTransactions(it.countryCode),
                    cashbackRepository.observeCashback(),
                    ::Triple
                )
            }.catchByViewModel(tracker, loadingState)
                .collect { (history, transactions, userCashback) ->
                    items.value = history.map(itemMapper::createOfferUiModel)
                    secondaryItems.value = transactions.map(itemMapper::createOfferUiModel)
                    cashback.value = userCashback
                    loadingState.value = ContentState.CONTENT
                }
        }
    }

    fun storePickedCountry(country: Country, isFromGps: Boolean) {
        viewModelScope.execute(tracker, true) {
            cashbackRepository.setCashbackCountry(country, isFromGps)
        }
    }
}
