package education.quiz.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Category
import app.education.Quiz
import app.education.QuizData
import app.education.Subject
import app.education.item.CategoryClickListener
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import state.ContentState
import tech.prirelix.global.R

/**
 * The quiz list: the quizzes of one subject when subjectIdInput holds an id, otherwise every quiz,
 * narrowed by the search text and the selected category. A completed quiz opens its summary, any
 * other its details.
 */
class CardStackViewModel(
    private val repository: ItemRepository,
    private val errorHandler: ErrorListener
) : BaseViewModel(), CategoryClickListener {

    // --- inputs

    val subjectIdInput = MutableLiveData<String?>()

    /**
     * Set by the search field before onSearchQueryChanged runs.
     */
    var searchQuery: String = ""

    val selectedCategory = MutableLiveData<Category?>()

    // --- outputs

    val contentState = MutableLiveData<ContentState>()
    val submitQuizEvent = MutableLiveData<List<Quiz>>()
    val submitSummaryEvent = MutableLiveData<List<Category>>()
    val quizIdClickedEvent = SingleLiveEvent<String>()
    val quizClickedEvent = SingleLiveEvent<Quiz>()

    /**
     * Needs themeLiveData to hold a value. DEFAULT maps to the empty label.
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

    init {
        // A null subject id lists every quiz instead of one subject's; observeForever (not
        // observeChanges, which drops a first null) so the null the fragment sets loads too.
        subjectIdInput.observeForever { reload() }
    }

    fun onSearchQueryChanged() {
        reload()
    }

    /**
     * A tap on the selected category clears the filter; a tap on another one selects it.
     */
    override fun onCategoryClick(category: Category, position: Int) {
        selectedCategory.value = if (selectedCategory.value == category) null else category
        reload()
    }

    fun reload() {
        val subjectId = subjectIdInput.value
        if (subjectId != null) {
            jobs.launch(QUIZZES, viewModelScope) { load(repository.getQuizzes(subjectId, categoryLabel)) }
        } else {
            resetQuizzes()
        }
    }

    fun resetQuizzes() {
        // The filters are read when the job runs. An empty search text filters nothing.
        jobs.launch(QUIZZES, viewModelScope) {
            load(
                repository.getAllQuizzes(
                    searchQuery.takeIf { it.isNotBlank() },
                    selectedCategory.value?.type,
                    categoryLabel
                )
            )
        }
    }

    private suspend fun load(data: Flow<QuizData>) {
        contentState.value = ContentState.LOADING
        data.catchByViewModel(errorHandler, contentState)
            .collect {
                contentState.value = ContentState.CONTENT
                submitQuizEvent.value = it.quizzes
                submitSummaryEvent.value = it.allCategories
            }
    }

    companion object {
        const val QUIZZES = "getQuizzes"
    }
}
