package app.education.subject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Category
import app.education.Subject
import app.education.item.CategoryClickListener
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import tech.prirelix.global.R

class SubjectListViewModel(
    private val repository: ItemRepository,
    private val dispatchers: ErrorListener,
) : BaseViewModel(), CategoryClickListener {

    val loadState = MutableLiveData<ContentState>()
    val subjects = MutableLiveData<List<Subject>>()

    /**
     * Requires themeLiveData to hold a value because it is force-unwrapped. The when covers every
     * CategoryType, so a new type needs a label here before this compiles.
     */
    val categoryLabel: (Subject.CategoryType) -> String = {
        themeLiveData.value!!.resources.getString(
            when (it) {
                Subject.CategoryType.LOANS -> R.string.educations_categoryType_loans
                Subject.CategoryType.INTEREST_RATES -> R.string.educations_categoryType_interestAndRates
                Subject.CategoryType.INSURANCE -> R.string.educations_categoryType_insurance
                Subject.CategoryType.BUDGET_SAVING -> R.string.educations_categoryType_budgetAndSaving
                Subject.CategoryType.INVESTING -> R.string.educations_categoryType_investing
                Subject.CategoryType.STOCKS -> R.string.educations_categoryType_stocks
                Subject.CategoryType.CRYPTO -> R.string.educations_categoryType_crypto
                Subject.CategoryType.SECURITIES_FUNDS -> R.string.educations_categoryType_securitiesAndFounds
                Subject.CategoryType.HOUSING -> R.string.educations_categoryType_housing
                Subject.CategoryType.DEFAULT -> R.string.general_label_empty
            }
        )
    }

    val categories = MutableLiveData<List<Category>>()
    // Currently selected category filter
    val selectedCategory = MutableLiveData<Category?>()

    val subjectSelected = SingleLiveEvent<String>()


    /**
     * Starts as "" so that the observer below fires as soon as it is registered.
     */
    val searchQuery = MutableLiveData<String>().apply { value = "" }

    /**
     * Reload educational data when the search query changes
     */
    init {
        // observeForever dispatches the current value at once, so subjects load when the view
        // model is created and again on every query change.
        searchQuery.observeForever {
            loadSubjects(it)
        }
    }


    /**
     * Handle category click - update selected category and refresh data
     * @param category The category that was clicked
     */
    override fun onCategoryClick(category: Category, position: Int) {
        // Toggle selection - if already selected, deselect it (set to null), otherwise select it
        if (selectedCategory.value == category) {
            // Clicked already selected category - deselect it
            selectedCategory.value = null
        } else {
            // Clicked new category - select it or change selection
            selectedCategory.value = category

        }

        // Refresh subject list with new filter
        loadSubjects(searchQuery.value)

    }

    /**
     * Load educational content with current filter and search
     */
    fun loadSubjects(search: String? = "") {
        // Every load shares the "subjects" key in jobs, whether a query change or a category click
        // started it.
        jobs.launch("subjects", viewModelScope) {
            // LOADING is set before the request, and CONTENT is set on each emission, even an
            // empty one.
            loadState.value = ContentState.LOADING

            // Get educational data with current category filter
            val categoryType = selectedCategory.value?.type
            // The filter is read when the job runs, and a null selection passes null as the type.
            repository.getEducationData(search, categoryType, categoryLabel)
                .catchByViewModel(dispatchers, loadState)
                .collect { data ->
                    loadState.value = ContentState.CONTENT
                    // Subjects and categories are handled here
                    subjects.value = data.subjectList
                    // Categories are replaced on every load, including filtered ones.
                    categories.value = data.categoryList
                }
        }
    }

}
