/*
 * Loads one quiz from ItemRepository and spreads it over LiveData the screen observes: the quiz
 * itself, the earn-up-to text, the category icon and the loading state. The load starts from
 * combine2 over the quiz id input and themeLiveData. The theme is used twice: the block uses it
 * for the earn-up-to string, and categoryLabel reads themeLiveData to name categories when the
 * repository calls it.
 */
package app.quizdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Quiz
import app.education.Subject
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import kotlinx.coroutines.flow.flow
import state.ContentState
import tech.prirelix.global.R

/**
 * Details of one quiz before it is taken: its description, category, icon and the points it can
 * earn. Starting it sends the quiz id to quizSelectedEvent.
 */
class QuizDetailsViewModel(
    private val repository: ItemRepository,
    private val errorHandler: ErrorListener,
    private val formatter: AmountFormatter
) : BaseViewModel() {

    // --- inputs

    val quizIdInput = MutableLiveData<String>()

    // --- outputs

    val quizDetails = MutableLiveData<Quiz>()
    /**
     * Theme string education_label_earnUpTo with the quiz points formatted by
     * AmountFormatter.formatInteger.
     */
    val earnUpToText = MutableLiveData<String>()
    /**
     * Drawable resource id of the category's purple icon.
     */
    val categoryIcon = MutableLiveData<Int>()
    /**
     * LOADING while the quiz is fetched and CONTENT once all outputs are set; catchByViewModel
     * also receives it for failures.
     */
    val viewState = MutableLiveData<ContentState>()
    val quizSelectedEvent = SingleLiveEvent<String>()

    /**
     * Needs themeLiveData to hold a value. DEFAULT maps to the empty label.
     */
    val categoryLabel: (Subject.CategoryType) -> String = {
        themeLiveData.value!!.resources.getString(
            when (it) {
                // The when covers every CategoryType, so a new category fails to compile here and
                // in the icon mapping below until both give it a value.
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
        // The block gets the quiz id and theme from combine2 and starts the load under the QUIZ
        // key in jobs.
        combine2(quizIdInput, themeLiveData) { quizId, theme ->
            jobs.launch(QUIZ, viewModelScope) {
                viewState.value = ContentState.LOADING
                // Wrapping the suspend call in a flow lets catchByViewModel handle a thrown
                // failure with errorHandler and viewState; collect then runs only for a quiz that
                // arrived.
                flow { emit(repository.getQuiz(quizId, categoryLabel)) }
                    .catchByViewModel(errorHandler, viewState)
                    .collect { quiz ->
                        quizDetails.value = quiz
                        earnUpToText.value = theme.getFormattedThemeString(
                            R.string.education_label_earnUpTo, formatter.formatInteger(quiz.points)
                        )
                        // DEFAULT has an icon of its own although its label is empty.
                        categoryIcon.value = when (quiz.categoryType) {
                            Subject.CategoryType.LOANS -> R.drawable.education_ic_category_loans_purple
                            Subject.CategoryType.INTEREST_RATES -> R.drawable.education_ic_category_interest_purple
                            Subject.CategoryType.INSURANCE -> R.drawable.education_ic_category_insurance_purple
                            Subject.CategoryType.BUDGET_SAVING -> R.drawable.education_ic_category_budget_purple
                            Subject.CategoryType.INVESTING -> R.drawable.education_ic_category_investing_purple
                            Subject.CategoryType.STOCKS -> R.drawable.education_ic_category_stocks_purple
                            Subject.CategoryType.CRYPTO -> R.drawable.education_ic_category_crypto_purple
                            Subject.CategoryType.SECURITIES_FUNDS -> R.drawable.education_ic_category_securities_purple
                            Subject.CategoryType.HOUSING -> R.drawable.education_ic_category_housing_purple
                            Subject.CategoryType.DEFAULT -> R.drawable.education_ic_category_default_purple
                        }
                        // CONTENT is set last, after the quiz, text and icon, so the screen
                        // switches to content with every output filled.
                        viewState.value = ContentState.CONTENT
                    }
            }
        }
    }

    companion object {
        /**
         * Key under which the quiz is loaded, so retry() reruns it.
         */
        const val QUIZ = "quiz"
    }
}
