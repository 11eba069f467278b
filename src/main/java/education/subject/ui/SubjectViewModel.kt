/*
 * Loads one education subject, its articles and its quiz status, and exposes them as LiveData for
 * the subject screen. Each subjectId is combined with the theme LiveData to start a repository
 * load. Every result the repository emits sets the content state and replaces the subject, the
 * articles and the image. It then derives the quiz reward label, the category icon and the
 * completed-quiz texts from the theme's resources and the amount formatter. Clicks leave through
 * the two navigation events, and categoryLabelMapper goes to the repository so that it can name
 * categories.
 */
package education.subject.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import state.ContentState
import app.education.Article
import app.education.Subject
import app.education.TestResult
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import app.livedata.combine2
import app.di.component2.ItemRepository
import tech.prirelix.global.R
import app.ui.util.getFormattedThemeString

class SubjectViewModel(
    private val repository: ItemRepository,
    private val analytics: ErrorListener,
    private val formatter: AmountFormatter
) : BaseViewModel() {

    /**
     * Input of the screen: each value set here is combined with the theme in init to start a load.
     */
    val subjectId = MutableLiveData<String>()

    val subject = MutableLiveData<Subject>()
    val imageUri = MutableLiveData<Uri>()
    val state = MutableLiveData<ContentState>()
    val articles = MutableLiveData<List<Article>>()
    /**
     * Carries the subject id first and the article id second, which is the order
     * ArticleClickHandler passes them to ToArticle.
     */
    val articleNavigation = SingleLiveEvent<Pair<String, String>>()
    val quizNavigation = SingleLiveEvent<String>()
    val isAvailable = MutableLiveData<Boolean>()
    /**
     * Set to null whenever the loaded subject has no available quiz.
     */
    val earnUpToLabel = MutableLiveData<String?>()
    val categoryIconRes = MutableLiveData<Int?>()
    val quizSummary = MutableLiveData<TestResult>()
    val quizCompletedText = MutableLiveData<String>()
    val correctAnswerCount = MutableLiveData<Int>()
    val wittsEarnedText = MutableLiveData<String>()

    /**
     * Maps a category to a localized label from the current theme's resources; DEFAULT maps to the
     * empty-label string. Must only run once themeLiveData holds a value, or the !! throws.
     */
    val categoryLabelMapper: (Subject.CategoryType) -> String = {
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
        // The block runs again whenever the subject id or the theme changes, so every label built
        // from theme resources is rebuilt in the current theme.
        combine2(subjectId, themeLiveData) { id, theme ->
            jobs.launch(ARTICLES, viewModelScope) {
                // Loading is published before the repository call, so observers see progress until
                // the first result or an error arrives.
                state.value = ContentState.LOADING

                // The label mapper reads the theme on its own, which is why the load happens
                // inside the theme combination.
                repository.getSubject(id, categoryLabelMapper)
                    .catchByViewModel(analytics, state)
                    .collect {
                        // The flow may emit more than once, and every emission overwrites all of
                        // the content fields rather than merging into them.
                        state.value = ContentState.CONTENT
                        subject.value = it.subject
                        articles.value = it.articles
                        imageUri.value = it.subject.imageLink

                        // The reward label and the category icon are derived only when a quiz is
                        // available. The points are formatted by the amount formatter before they
                        // are inserted into the label.
                        it.quizAvailable?.run {
                            earnUpToLabel.value = theme.getFormattedThemeString(
                                R.string.education_label_earnUpTo, formatter.formatInteger(points)
                            )
                            // Mirrors categoryLabelMapper case by case, so a new category needs
                            // both a label and an icon.
                            categoryIconRes.value = when (categoryType) {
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

                        } ?: run {
                            earnUpToLabel.value = null
                        }

                        // Results are filled in only when both the completed quiz and its test
                        // result are present. Otherwise these fields keep whatever they held
                        // before.
                        it.quizCompleted?.let { quiz ->
                            it.quizCompletedTest?.also { result ->
                                quizSummary.value = result

                                correctAnswerCount.value = result.correctAnswers

                                // The string takes two arguments, correct answers and then total
                                // questions. For example, 7 correct out of 10 questions passes the
                                // formatted 7 and 10 in that order.
                                quizCompletedText.value =
                                    theme.resources.getString(
                                        R.string.educations_label_quizCompletedCorrectAnswers,
                                        formatter.formatInteger(result.correctAnswers),
                                        formatter.formatInteger(quiz.noQuestions)
                                    )

                                // Only the points from the test result are formatted into the
                                // earned-points text.
                                wittsEarnedText.value =
                                    theme.resources.getString(
                                        R.string.education_label_quizCompletedWittsEarned_plural_,
                                        formatter.formatInteger(result.points)
                                    )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Key under which every subject load is launched in init.
     */
    companion object {
        const val ARTICLES = "articles"
    }
}
