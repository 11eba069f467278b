/*
 * Article loading is driven by combining subjectId with articleId, and the outcome is reported
 * through articleState as LOADING, then CONTENT, or as an error. Each article, combined with the
 * theme, picks the button label. An article with a nextId gets "next"; the last one gets the
 * take-quiz label while the subject's first quiz is fetched into args, and the quiz's status then
 * sets hasQuiz. Each article is also passed to repository.moveItem together with subjectId.
 * categoryTitle supplies localized category names to the quiz request.
 */
package app.education.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Article
import app.education.Category
import app.education.Quiz
import app.education.Subject
import app.livedata.combine2
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getThemeString
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R

class ArticleViewModel(
    private val repository: ItemRepository,
    private val errorHandler: ErrorListener
) : BaseViewModel() {

    val toastMessage = SingleLiveEvent<Unit>()
    val subjectId = MutableLiveData<String>()
    val articleId = MutableLiveData<String>()
    val articleState = MutableLiveData<ContentState>()
    val article = MutableLiveData<Article>()
    val buttonLabel = MutableLiveData<String>()
    val finishEvent = SingleLiveEvent<String>()
    val openArticle = SingleLiveEvent<String>()
    val hasQuiz = MutableLiveData<Boolean>()
    val args = MutableLiveData<Quiz>()

    // Resolves the localized label of a category type, by its position in the enum
    val categoryTitle: (Subject.CategoryType) -> String = { type ->
        val resources = themeLiveData.value!!.resources
        val resId = when (type.ordinal) {
            // Tied to Subject.CategoryType declaration order: reordering or inserting a constant shifts
            // the labels. Needs themeLiveData set, or the !! throws.
            0 -> R.string.educations_categoryType_loans
            1 -> R.string.educations_categoryType_interestAndRates
            2 -> R.string.educations_categoryType_insurance
            3 -> R.string.educations_categoryType_budgetAndSaving
            4 -> R.string.educations_categoryType_investing
            5 -> R.string.educations_categoryType_stocks
            6 -> R.string.educations_categoryType_crypto
            7 -> R.string.educations_categoryType_securitiesAndFounds
            8 -> R.string.educations_categoryType_housing
            9 -> R.string.general_label_empty
            else -> throw NoWhenBranchMatchedException()
        }
        resources.getString(resId)
    }

    init {
        this.subjectId.combine2(this.articleId) { s, s2 ->
            this.jobs.launch("loadArticle", this.viewModelScope) {
                // State moves to LOADING before the request starts. catchByViewModel also receives
                // articleState, so failures are reported through it.
                this.articleState.value = ContentState.LOADING
                this.repository.getArticle(s, s2)
                    .catchByViewModel(this.errorHandler, this.articleState)
                    .collect { item ->
                        this.article.value = item
                        // Every emission replaces article, which in turn feeds the two article
                        // combinations below.
                        this.articleState.value = ContentState.CONTENT
                    }
            }
        }

        val category = this.article
        val theme = this.themeLiveData
        category.combine2(theme) { currentArticle, currentTheme ->
            val label = if (currentArticle.nextId == null) {
                // On the last article hasQuiz starts false until args is observed.
                hasQuiz.value = false

                // Takes a single emission of the subject's quizzes with first() and keeps only the
                // first quiz in args. subjectId must already hold a value, or the !! throws.
                viewModelScope.execute(errorHandler) {
                    repository.getQuizzes(subjectId.value!!, categoryTitle)
                        .first().quizzes.firstOrNull().also { args.value = it }
                }

                // The label is set right away, without waiting for the quiz request to finish.
                currentTheme.getThemeString(R.string.educations_label_takeTheQuiz)
            } else {
                currentTheme.getThemeString(R.string.general_button_next)
            }
            buttonLabel.value = label
        }

        this.subjectId.combine2(this.article) { sId, item ->
            viewModelScope.execute(errorHandler, false) {
                // Records the subject together with the article's id and title each time the
                // combination fires.
                repository.moveItem(sId, item.id, item.title)
            }
        }

        args.observeChanges {
            // Only a status of exactly 1 sets hasQuiz to true; any other value sets it to false.
            hasQuiz.value = it.status == 1
        }
    }
}
