/*
 * Drives the quiz completion screen. Setting quizId loads the quiz into testResult. combine3 over
 * testResult, testTitle and themeLiveData then passes their values to a block that fetches the
 * test details and formats the correct-answers, earned and collectable witts texts. viewState
 * becomes LOADING when the quiz load starts and CONTENT only after those texts are set. Each
 * repository call runs in viewModelScope through execute with errorHandler, including the collect
 * action started by collectWitts.
 */
package app.quiz.completion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Quiz
import app.education.Subject
import app.education.TestResult
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import format.AmountFormatter
import tech.prirelix.global.R

class QuizCompletionViewModel(
    val repository: ItemRepository,
    val errorHandler: ErrorListener,
    val formatter: AmountFormatter
) : BaseViewModel() {

    // --- inputs

    val quizId = MutableLiveData<String>()

    // --- outputs

    val testResult = MutableLiveData<Quiz>()

    /**
     * Its value is the argument to repository.getTaxDetails in the combine block.
     */
    val testTitle = MutableLiveData<String>()

    /**
     * Holds the latest getTaxDetails result. Its correctAnswers and points feed the three texts
     * below.
     */
    val completionResult = MutableLiveData<TestResult>()

    val correctAnswersText = MutableLiveData<String>()

    val earnedWittsText = MutableLiveData<String>()

    /**
     * This uses the same result.points as earnedWittsText but a different string resource.
     */
    val collectWittsText = MutableLiveData<String>()

    val collectWittsEvent = SingleLiveEvent<Unit>()

    /**
     * Set to LOADING when a quiz load starts and to CONTENT after the combine block has filled all
     * the texts.
     */
    val viewState = MutableLiveData<ContentState>()

    /**
     * themeLiveData must hold a value whenever this runs, or the !! throws NullPointerException.
     * DEFAULT maps to the empty label.
     */
    val categoryLabelProvider = { category: Subject.CategoryType ->
        with(themeLiveData.value!!.resources) {
            // This when is the lambda's result and has no else branch, so a new CategoryType value
            // will not compile until a branch is added here.
            when (category) {
                Subject.CategoryType.LOANS -> {
                    getString(R.string.educations_categoryType_loans)
                }
                Subject.CategoryType.INTEREST_RATES -> {
                    getString(R.string.educations_categoryType_interestAndRates)
                }
                Subject.CategoryType.INSURANCE -> {
                    getString(R.string.educations_categoryType_insurance)
                }
                Subject.CategoryType.BUDGET_SAVING -> {
                    getString(R.string.educations_categoryType_budgetAndSaving)
                }
                Subject.CategoryType.INVESTING -> {
                    getString(R.string.educations_categoryType_investing)
                }
                Subject.CategoryType.STOCKS -> {
                    getString(R.string.educations_categoryType_stocks)
                }
                Subject.CategoryType.CRYPTO -> {
                    getString(R.string.educations_categoryType_crypto)
                }
                Subject.CategoryType.SECURITIES_FUNDS -> {
                    getString(R.string.educations_categoryType_securitiesAndFounds)
                }
                Subject.CategoryType.HOUSING -> {
                    getString(R.string.educations_categoryType_housing)
                }
                Subject.CategoryType.DEFAULT -> {
                    getString(R.string.general_label_empty)
                }
            }
        }
    }

    /** The collect button of the result screen: collects the witts, then fires collectWittsEvent. */
    fun collectWitts() {
        // If the repository call throws, execute hands the error to errorHandler, and the line
        // that sets collectWittsEvent is never reached.
        viewModelScope.execute(errorHandler) { onCollectWittsClicked() }
    }

    init {
        // --- observeChanges on trigger inputs ---

        quizId.observeChanges { quizIdValue ->
            viewModelScope.execute(errorHandler) {
                // LOADING is set inside the launched block, before getQuiz is awaited. CONTENT is
                // set only by the combine block.
                viewState.value = ContentState.LOADING
                // categoryLabelProvider is handed to the repository and uses themeLiveData with
                // !!, so the theme must be set before getQuiz calls it.
                testResult.value = repository.getQuiz(quizIdValue, categoryLabelProvider)
            }
        }

        // --- combine quiz, test id and theme ---

        combine3(testResult, testTitle, themeLiveData) { testValue, titleValue, theme ->
            viewModelScope.execute(errorHandler) {
                // The details are requested by the title value, not by quizId or the loaded quiz.
                val result = repository.getTaxDetails(titleValue)
                completionResult.value = result

                // For example, if result.correctAnswers is 7 and testValue.noQuestions is 10, the
                // two formatted integers become the string's first and second arguments.
                correctAnswersText.value = theme.resources.getString(
                    R.string.educations_label_quizCompletedCorrectAnswers,
                    formatter.formatInteger(result.correctAnswers),
                    formatter.formatInteger(testValue.noQuestions)
                )

                earnedWittsText.value = theme.resources.getString(
                    R.string.educations_label_quizCompletedEarnedWitts_plural_,
                    formatter.formatInteger(result.points)
                )

                collectWittsText.value = theme.resources.getString(
                    R.string.educations_label_quizCompletedCollectWitts_plural_,
                    formatter.formatInteger(result.points)
                )

                // If getTaxDetails throws, this block never reaches this line, so the block itself
                // does not set CONTENT.
                viewState.value = ContentState.CONTENT
            }
        }
    }
}
