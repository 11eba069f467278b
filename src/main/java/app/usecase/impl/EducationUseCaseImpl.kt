/*
 * Adapts a review repository and a notification API to the ItemRepository interface for education
 * content such as quizzes, subjects and articles. Most read methods observe repository flows and
 * rewrite category names through a caller-supplied transform. They then filter the results or
 * combine them into result types. Starting a quiz and removing an item send analytics events,
 * which first look the quiz up through getQuiz; failures while tracking are logged and swallowed.
 * The class keeps no mutable state of its own.
 */
package app.usecase.impl

import app.analytics.screen.ArticleEvent
import app.api.EventTracker
import app.api.NotificationApi
import app.api.ReviewRepository
import app.di.component2.ItemRepository
import app.education.Article
import app.education.Category
import app.education.EducationData
import app.education.Quiz
import app.education.QuizData
import app.education.QuizTest
import app.education.Subject
import app.education.Subject.CategoryType
import app.education.SubjectDetails
import app.education.TestResult
import app.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

class EducationUseCaseImpl(
  private val analyticsTracker: EventTracker,
  private val repository: ReviewRepository,
  private val wittRepository: NotificationApi
) : ItemRepository {

  /**
   * The quiz is fetched before the analytics call, so a failed fetch throws before any event is
   * sent. A failure inside the analytics call cannot affect the returned quiz.
   */
  override suspend fun startQuiz(taxApp: String): QuizTest {
    val quiz = repository.fetchReview(taxApp)
    startQuizAnalytic(taxApp)
    return quiz
  }

  override suspend fun getTaxDetails(taxApp: String): TestResult {
    return repository.fetchReviewDraft(taxApp)
  }

  override suspend fun setFlag(type: String, flagInfo: String, hide: Boolean): Boolean {
    return repository.setReviewVisibility(type, flagInfo, hide)
  }

  /**
   * Push is enabled first, and only then are all notifications marked read.
   */
  override suspend fun collectWitts() {
    wittRepository.enablePush()
    wittRepository.markAllRead()
  }

  /**
   * Only the first emission of all subjects is used. If no quiz has that id, first with a
   * predicate throws NoSuchElementException.
   */
  override suspend fun getQuiz(itemId: String, transform: (CategoryType) -> String): Quiz {
    val reviews = repository.observeReviews().mappedItems(transform).map { it.flattenQuizzes() }
    return reviews.map { item -> item.first { it.id == itemId } }.first()
  }

  /**
   * Each emitted QuizData carries exactly one Category, the one belonging to that subject.
   */
  override fun getQuizzes(itemId: String, transform: (CategoryType) -> String): Flow<QuizData> {
    return repository.observeReview(itemId).mappedItem(transform).map { data ->
      val subject = data.quizList
      val category = listOf(Category(data.categoryName, data.categoryType))
      QuizData(subject, category)
    }
  }

  /**
   * Removal here consists only of recording the completion analytics.
   */
  override suspend fun removeItem(itemId: String) {
    finishQuizAnalytic(itemId)
  }

  override fun getArticle(itemId: String, categoryId: String): Flow<Article> {
    return repository.observeReviewComments(itemId).map { list ->
      list.firstOrNull { it.id == categoryId }
    }.map {
      // If no article matches categoryId, the non-null assertion throws and ends the flow with an
      // error. The open event is logged again on every emission.
      it!!.apply {
        try {
          analyticsTracker.logEvent(ArticleEvent.ArticleOpen(id, title))
        } catch (e: Exception) {
          Logger.d(e)
        }
      }
    }
  }

  override fun getAllQuizzes(
    title: String?,
    auth: CategoryType?,
    transform: (CategoryType) -> String
  ): Flow<QuizData> {
    return repository.observeReviews().mappedItems(transform).map {
      val quizzes = it.flattenQuizzes()
      val subject = if (auth == null) quizzes else quizzes.filter { it.categoryType == auth }
      val quiz = if (title == null) subject else subject.filter {
        it.description.contains(title, ignoreCase = true)
      }
      // Categories come from the unfiltered quizzes, so the list stays complete whatever the
      // filters are. For example, with types A, A, B and auth = B, one quiz is kept but categories
      // for both A and B are returned.
      val category = quizzes.map { Category(it.categoryName, it.categoryType) }.distinct()
      QuizData(quiz, category)
    }
  }

  override fun getSubject(itemId: String, transform: (CategoryType) -> String): Flow<SubjectDetails> {
    // distinctUntilChanged stops an equal subject from being re-emitted and re-running the
    // combine, together with its draft fetch.
    val quiz = repository.observeReview(itemId).mappedItem(transform).distinctUntilChanged()
    val quizTest = repository.observeReviewComments(itemId)
    return combine(
      quiz,
      quizTest
    ) { quiz, test ->
      // The status of the first quiz decides whether a quiz with that status is picked.
      val detailsQuiz = quiz.quizList.firstOrNull()?.takeIf {
        it.status == 2
      }?.let {
        // This branch runs only when the first quiz has status 2, so it always yields that first
        // quiz. Statuses [2, 1] give the first quiz, while [1, 2] give null.
        quiz.quizList.first { it.status == 2 }
      }
      val (details, result) = quiz.quizList.firstOrNull()?.takeIf {
        it.status == 1
      }?.let {
        val quiz = quiz.quizList.first { it.status == 1 }
        // The draft is fetched again on each combined emission, and a null testId throws.
        val details = repository.fetchReviewDraft(quiz.testId!!)
        quiz to details
      } ?: (null to null)
      SubjectDetails(quiz, test, detailsQuiz, details, result)
    }
  }

  override suspend fun moveItem(itemId: String, reviewId: String, comment: String) {
    // The read event is tracked before submitting, and a tracking failure does not stop the
    // submission.
    try {
      analyticsTracker.logEvent(ArticleEvent.ArticleRead(reviewId, comment))
    } catch (e: Exception) {
      Logger.d(e)
    }
    repository.submitReview(itemId, reviewId)
  }

  override fun getEducationData(
    query: String?,
    categoryType: CategoryType?,
    transform: (CategoryType) -> String
  ): Flow<EducationData> {
    return repository.observeReviews().mappedItems(transform).map { subjects ->
      val displayedSubjects = if (query == null) {
        subjects
      } else {
        // A query matches either the subject name or the category name, and the category filter is
        // then applied to that result.
        subjects.filter {
          it.subjectName.contains(query, ignoreCase = true) ||
            it.categoryName.contains(query, ignoreCase = true)
        }
      }
      val filteredSubjects = if (categoryType == null) {
        displayedSubjects
      } else {
        displayedSubjects.filter { it.categoryType == categoryType }
      }
      EducationData(
        subjects.map { Category(it.categoryName, it.categoryType) }.distinct(),
        filteredSubjects
      )
    }
  }

  // Applies the category name mapping to every emitted subject.
  private fun Flow<List<Subject>>.mappedItems(transform: (CategoryType) -> String): Flow<List<Subject>> {
    return map { subjects -> subjects.map { it.mapSubjectNames(transform) } }
  }

  private fun Flow<Subject?>.mappedItem(transform: (CategoryType) -> String): Flow<Subject> {
    // A null subject makes requireNotNull throw IllegalArgumentException, which ends the flow.
    return map { requireNotNull(it).mapSubjectNames(transform) }
  }

  private fun Subject.mapSubjectNames(transform: (CategoryType) -> String): Subject {
    // The transform is applied to the subject and to each of its quizzes separately, by each one's
    // own category type.
    val newCategoryName = transform(categoryType)
    val updatedQuizList = quizList.map { quiz ->
      val updatedCategoryName = transform(quiz.categoryType)
      quiz.copy(categoryName = updatedCategoryName)
    }
    return copy(categoryName = newCategoryName, quizList = updatedQuizList)
  }

  private fun List<Subject>.flattenQuizzes(): List<Quiz> {
    return flatMap { it.quizList }
  }

  private suspend fun finishQuizAnalytic(itemId: String) {
    try {
      // When no count is available, the method returns without sending an event.
      val countMillis = repository.countReviews(itemId) ?: return
      val note = getQuiz(itemId) { it.name }
      // The conversion truncates to whole seconds, so 90500 ms becomes 90 s.
      val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(countMillis)
      analyticsTracker.logEvent(
        ArticleEvent.QuizCompleted(
          note.id,
          note.description,
          durationInSeconds
        )
      )
    } catch (e: Exception) {
      Logger.d(e)
    }
  }

  private suspend fun startQuizAnalytic(itemId: String) {
    try {
      // Passing the enum name as the transform leaves the category names unlocalised, since only
      // the id and description are used here.
      val note = getQuiz(itemId) { it.name }
      analyticsTracker.logEvent(ArticleEvent.QuizStarted(note.id, note.description))
    } catch (e: Exception) {
      Logger.d(e)
    }
  }
}
