/*
 * Searches cashback offers as the user types. Each non-empty query starts a job that follows the
 * cashback summary, loads the offer history for the summary's country code, and keeps offers whose
 * brand name or category label contains the query. The kept offers are mapped to UI models.
 * Results, the searched and empty flags, and a formatted empty-search message reach the screen
 * through the LiveData fields.
 */
package app.cashback.search

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import welriren.OfferUiModel
import welriren.OfferUiModelFactory
import app.di.component2.CashbackService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getFormattedThemeString
import cashback.model.Category
import cashback.model.SelectedCountryCode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import tech.prirelix.global.R

@OptIn(ExperimentalCoroutinesApi::class)
class CashbackSearchViewModel(
    private val scheduler: ErrorListener,
    private val repository: CashbackService,
    private val mapper: OfferUiModelFactory
) : BaseViewModel() {
    /**
     * Handed to catchByViewModel, so failures in the offer flow are reported through this state.
     */
    val viewState = MutableLiveData<ContentState>()
    /**
     * Holds the latest summary emitted by observeCashbackSummary, set before its history is
     * loaded.
     */
    val offersResponse = MutableLiveData<SelectedCountryCode>()
    val offers = MutableLiveData<List<OfferUiModel>>()
    val hasSearched = MutableLiveData<Boolean>()
    val searchQuery = MutableLiveData("")
    val message = SingleLiveEvent<String>()
    val empty = MutableLiveData<Boolean>()

    init {

        // getOffers receives the query from searchQuery and the theme from themeLiveData, matching
        // its two parameters.
        combine2(
            searchQuery,
            themeLiveData,
            ::getOffers
        )

    }

    /** Launches the block under this key in the view model's jobs (a new launch cancels the last). */
    private infix fun String.jobsLaunch(block: suspend () -> Unit) = jobs.launch(this, viewModelScope, block)

    private fun getOffers(query: String, theme: Resources.Theme) {
        // An empty query only resets both flags and launches nothing, so offers keeps whatever
        // list it last held.
        if (query.isEmpty()) {
            empty.value = false
            hasSearched.value = false
        } else {
            "getOffers" jobsLaunch {
                // transformLatest cancels the history collection for the previous summary whenever
                // a new summary arrives, so results always come from the latest country code.
                repository.observeCashbackSummary().transformLatest { response ->
                    offersResponse.value = response
                    emitAll(repository.getCashbackHistory(response.countryCode))
                }.catchByViewModel(scheduler, viewState).collect {
                    // An offer matches when its brand name or its category label contains the query
                    offers.value = it.filter { offer ->
                        listOf(
                            offer.brandName,
                            when (offer.category) {
                                // The when has no else branch, so a new Category value needs its
                                // own label here before this compiles.
                                Category.All -> getStringRes(R.string.cashback_label_categoryAll)
                                Category.Clothing -> getStringRes(R.string.cashback_label_categoryClothing)
                                Category.FoodDrink -> getStringRes(R.string.cashback_label_categoryFood_v3)
                                Category.GroceriesGoods -> getStringRes(R.string.cashback_label_categoryGroceries_v3)
                                Category.Electronics -> getStringRes(R.string.cashback_label_categoryElectronics)
                                Category.HouseGarden -> getStringRes(R.string.cashback_label_categoryHouseGarden_v3)
                                Category.Travel -> getStringRes(R.string.cashback_label_categoryTravel)
                                Category.Beauty -> getStringRes(R.string.cashback_label_categoryBeauty)
                                Category.Health -> getStringRes(R.string.cashback_label_categoryHealth)
                                Category.Sports -> getStringRes(R.string.cashback_label_categorySports)
                                Category.Children -> getStringRes(R.string.cashback_label_categoryChildren)
                                Category.Pets -> getStringRes(R.string.cashback_label_categoryPets)
                                Category.DigitalServices -> getStringRes(R.string.cashback_label_categoryDigitalServices_v2)
                                Category.Others -> getStringRes(R.string.cashback_label_categoryOthers)
                            }
                        ).any { text ->
                            text.contains(query, ignoreCase = true)
                        }
                    }.map(mapper::createOfferUiModel)

                    // Runs on every emission: the message is set even when matches exist, and
                    // empty is read from offers after it has just been assigned, so a query "xyz"
                    // matching nothing gives empty true.
                    hasSearched.value = true
                    message.value = theme.getFormattedThemeString(R.string.cashback_label_emptySearch, query)
                    empty.value = offers.value?.isEmpty()
                }
            }
        }
    }
}
