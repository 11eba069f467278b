/*
 * Loads cashback rewards for the country from the cashback summary, filters them by the chosen
 * category and publishes offer UI models plus a row of category tabs. The init block hooks
 * getOffers to the category mapped from categoryFilter, and onCategoryClicked writes that filter.
 * Each load sets LOADING, stores the summary in filterState, and switches to the rewards flow for
 * its country code. Each rewards emission then replaces offers and categories and sets CONTENT.
 */
package app.cashback.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.livedata.observeChanges
import app.livedata.EventChannel
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.flatMapLatest
import cashback.model.Category
import cashback.model.SelectedCountryCode
import cashback.CategoryTab
import welriren.OfferUiModel
import welriren.OfferUiModelFactory

class CashbackAllOffersViewModel(
    private val repository: ErrorListener,
    private val useCase: CashbackService,
    private val mapper: OfferUiModelFactory
) : BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()
    val offers = MutableLiveData<List<OfferUiModel>>()
    val selectedCategory = EventChannel()
    val categories = MutableLiveData<List<CategoryTab>>()
    /**
     * Starts on Category.All, so the first load shows every reward.
     */
    val categoryFilter = MutableLiveData(CategoryTab(category = Category.All))
    val filterState = MutableLiveData<SelectedCountryCode>()

    init {
        (categoryFilter.map { it.category }).observeChanges(::getOffers)
    }

    private fun getOffers(category: Category) {
        jobs.launch("getOffers", viewModelScope) {
            loadState.value = ContentState.LOADING
            val saleRewards = useCase.observeCashbackSummary()
                .flatMapLatest {
                    filterState.value = it
                    useCase.getCashbackRewards(it.countryCode)
                }
            catchByViewModel(saleRewards, repository, loadState)
                .collect { rewards ->
                    val filteredRewards = when (category) {
                        Category.All -> rewards
                        else -> rewards.filter { it.category.name == category.name }
                    }
                    offers.value = filteredRewards.map { mapper.createOfferUiModel(it) }
                    // Tabs come from all rewards, not the filtered ones, so other categories stay
                    // clickable. The example gives All(false), Food(false), Travel(true), with All
                    // always first and distinct() removing repeats.
                    categories.value = mutableListOf<CategoryTab>().apply {
                        add(CategoryTab(Category.All, category == Category.All))
                        addAll(rewards.map { it.category }
                            .distinct()
                            .map { CategoryTab(it, category == it) }
                        )
                    }
                    loadState.value = ContentState.CONTENT
                }
        }
    }

    /** A tab picked in the category row becomes the filter, which loads its offers. */
    fun onCategoryClicked(tab: CategoryTab) {
        categoryFilter.value = tab
    }
}
