/*
 * Loads a quiz and its test result for the completion summary screen and turns them into display
 * texts and a category icon. A value set on messageLiveData is used as the quiz id: the quiz is
 * loaded, stored in quizLiveData and mapped to an icon. combine3 then feeds the quiz, the
 * titleText value (used as the test id) and the theme into a block. That block fetches the test
 * result and formats the correct-answer and earned-points texts. Both loads run through
 * viewModelScope.execute with the error listener.
 */
package app.quiz.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Quiz
import app.education.Subject.CategoryType
import app.education.TestResult
import app.livedata.combine3
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import format.AmountFormatter
import tech.prirelix.global.R
import state.ContentState

public class QuizCompletionSummaryViewModel(
    public val quizRepository: ItemRepository,
    public val dispatchers: ErrorListener,
    public val formatter: AmountFormatter
) : BaseViewModel() {
    /**
     * This is set as a side effect of the quiz load and is also the first input to the combine3
     * block.
     */
    public val quizLiveData: MutableLiveData<Quiz> = MutableLiveData()
    public val testResultLiveData: MutableLiveData<TestResult> = MutableLiveData()
    public val correctAnswersText: MutableLiveData<String> = MutableLiveData()
    public val earnedWittsText: MutableLiveData<String> = MutableLiveData()
    /**
     * Each value is passed to getQuiz as the quiz id, so a new value starts a new quiz load.
     */
    public val messageLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Its value reaches getTaxDetails as the test id in the combine3 block.
     */
    public val titleText: MutableLiveData<String> = MutableLiveData()
    public val categoryIconRes: MutableLiveData<Int> = MutableLiveData()
    /**
     * This becomes LOADING when a quiz load starts and CONTENT only after the result texts are
     * set, so the quiz load alone never shows content.
     */
    public val viewState: MutableLiveData<ContentState> = MutableLiveData()
    /**
     * Reads the theme at call time. DEFAULT maps to the empty label. The when is an expression, so
     * a new CategoryType will not compile until it is mapped here.
     */
    public val categoryNameResolver: (CategoryType) -> String = {
        themeLiveData.value!!.resources.getString(
            when (it) {
                CategoryType.LOANS -> R.string.educations_categoryType_loans
                CategoryType.INTEREST_RATES -> R.string.educations_categoryType_interestAndRates
                CategoryType.INSURANCE -> R.string.educations_categoryType_insurance
                CategoryType.BUDGET_SAVING -> R.string.educations_categoryType_budgetAndSaving
                CategoryType.INVESTING -> R.string.educations_categoryType_investing
                CategoryType.STOCKS -> R.string.educations_categoryType_stocks
                CategoryType.CRYPTO -> R.string.educations_categoryType_crypto
                CategoryType.SECURITIES_FUNDS -> R.string.educations_categoryType_securitiesAndFounds
                CategoryType.HOUSING -> R.string.educations_categoryType_housing
                CategoryType.DEFAULT -> R.string.general_label_empty
            }
        )
    }

    init {
        messageLiveData.observeChanges {
            viewModelScope.execute(dispatchers) {
                // LOADING is set before the repository call, so it is visible for the whole fetch.
                viewState.value = ContentState.LOADING
                // The quiz is stored before the icon is chosen, so combine3 can already see it.
                // The when is exhaustive, and DEFAULT gets the default purple icon.
                categoryIconRes.value = when ((quizRepository.getQuiz(it, categoryNameResolver)
                    .also { quizLiveData.value = it }).categoryType) {
                    CategoryType.LOANS -> R.drawable.education_ic_category_loans_purple
                    CategoryType.INTEREST_RATES -> R.drawable.education_ic_category_interest_purple
                    CategoryType.INSURANCE -> R.drawable.education_ic_category_insurance_purple
                    CategoryType.BUDGET_SAVING -> R.drawable.education_ic_category_budget_purple
                    CategoryType.INVESTING -> R.drawable.education_ic_category_investing_purple
                    CategoryType.STOCKS -> R.drawable.education_ic_category_stocks_purple
                    CategoryType.CRYPTO -> R.drawable.education_ic_category_crypto_purple
                    CategoryType.SECURITIES_FUNDS -> R.drawable.education_ic_category_securities_purple
                    CategoryType.HOUSING -> R.drawable.education_ic_category_housing_purple
                    CategoryType.DEFAULT -> R.drawable.education_ic_category_default_purple
                }
            }
        }
        // The block receives the quiz, the titleText value and the theme together, so it needs all
        // three sources to have values before it can format anything.
        combine3(
            quizLiveData, titleText, themeLiveData
        ) { quiz, testId, theme ->
            viewModelScope.execute(dispatchers) {
                // The text in titleText is the test id here.
                val testResult = quizRepository.getTaxDetails(testId)
                testResultLiveData.value = testResult
                // For 7 correct answers in a quiz with 10 questions, formatInteger(7) and
                // formatInteger(10) fill the two placeholders in that order.
                correctAnswersText.value = theme.resources.getString(
                    R.string.educations_label_quizCompletedCorrectAnswers,
                    formatter.formatInteger(testResult.correctAnswers),
                    formatter.formatInteger(quiz.noQuestions)
                )
                // Only the points count is inserted, formatted the same way.
                earnedWittsText.value = theme.resources.getString(
                    R.string.educations_label_earnedWitts_plural_,
                    formatter.formatInteger(testResult.points)
                )
                // If getTaxDetails throws, this line is skipped and the state stays LOADING unless
                // the error listener changes it.
                viewState.value = ContentState.CONTENT
            }
        }
    }
}
