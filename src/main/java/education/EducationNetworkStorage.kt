/*
 * Turns education API responses into app models: subjects with their quizzes, the ordered articles
 * of a subject with neighbour links and lock states, and a quiz flow. Each method is a suspend
 * call that makes a single request through the API client and maps the reply. No state is kept
 * between calls except that client. A quiz is started by its quizId, which yields the testId that
 * sendAnswer and getQuizResult then take.
 */
package education

import android.net.Uri
import android.webkit.URLUtil
import api.EducationApi
import app.education.Article
import app.education.Question
import app.education.Quiz
import app.education.QuizTest
import app.education.Subject
import app.article.ArticleState
import app.education.TestResult
import app.logging.Logger
import retrofit2.Retrofit
import quiz.dto.AnswerDto
import mapper.ArticleMapper
import mapper.QuizMapper
import mapper.SubjectMapper

class EducationNetworkStorage(
    serviceLocator: Retrofit,
    val subjectMapper: SubjectMapper,
    val articleMapper: ArticleMapper,
    val quizMapper: QuizMapper
) {
    /**
     * The client is created once, from the given Retrofit instance, when the storage is built, and
     * every method shares it.
     */
    val api = serviceLocator.create(EducationApi::class.java)

    suspend fun getArticles(subjectId: String): List<Article> {
        val response = api.getSubjectArticles(subjectId)
        // Neighbour links follow list order. For ids [a, b, c], b gets previous a and next c, the
        // first item gets a null previousId and the last a null nextId; a single article gets null
        // for both.
        return response.articles.mapIndexed { index, item ->
            val previousId = if (index > 0) response.articles[index - 1].id else null
            val wasPreviousRead = if (index > 0) response.articles[index - 1].read else null
            val nextId = if (index < response.articles.size - 1) response.articles[index + 1].id else null
            Article(
                item.id,
                item.content,
                Uri.parse(item.image),
                item.read,
                item.title,
                previousId,
                nextId,
                // read when read, locked when the previous article is unread, otherwise next
                when {
                    // A read article stays available even when the article before it is unread.
                    item.read -> ArticleState.AVAILABLE_ALREADY
                    // The first article has no previous one, so wasPreviousRead is null and an
                    // unread first article is next, not locked. Example: read flags [true, false, false]
                    // give read, next, locked.
                    wasPreviousRead != null && !wasPreviousRead -> ArticleState.NOT_AVAILABLE
                    else -> ArticleState.AVAILABLE_NEXT
                }
            )
        }
    }

    suspend fun startQuiz(quizId: String): QuizTest {
        // The server response carries the testId used by later calls; each question keeps only its
        // id and text.
        val quiz = api.getQuiz(quizId)
        return QuizTest(quiz.testId, quiz.questions.map { question -> Question(question.id, question.question) })
    }

    suspend fun sendAnswer(testId: String, questionId: String, answer: Boolean): Boolean {
        // The result is the server's verdict on whether the answer was correct.
        return api.submitTestAnswer(testId, AnswerDto(questionId, answer)).correct
    }

    suspend fun getQuizResult(testId: String): TestResult {
        // Points and correct answers are copied as the server reports them, with no counting done
        // here.
        val result = api.getTest(testId)
        return TestResult(result.testId, result.points, result.correctAnswers)
    }

    suspend fun getSubjects(): List<Subject> {
        // Category names must match exactly. Any other string, including one differing only in
        // letter case, falls back to DEFAULT.
        return api.getSubjects().map { subject ->
            val category = when (subject.category) {
                "Interest & Rates" -> Subject.CategoryType.INTEREST_RATES
                "Stocks" -> Subject.CategoryType.STOCKS
                "Housing" -> Subject.CategoryType.HOUSING
                "Securities & Funds" -> Subject.CategoryType.SECURITIES_FUNDS
                "Investing" -> Subject.CategoryType.INVESTING
                "Loans" -> Subject.CategoryType.LOANS
                "Budget & Saving" -> Subject.CategoryType.BUDGET_SAVING
                "Crypto" -> Subject.CategoryType.CRYPTO
                "Insurance" -> Subject.CategoryType.INSURANCE
                else -> Subject.CategoryType.DEFAULT
            }
            val imageLink = subject.imageLink
            // An invalid link is logged and the subject is kept with a null image, so one bad link
            // does not fail the whole list.
            val image = if (URLUtil.isValidUrl(imageLink)) {
                Uri.parse(imageLink)
            } else {
                Logger.e("Got wrong imageLink: $imageLink")
                null
            }
            // Each quiz is tagged with the category of the subject it belongs to.
            Subject(
                categoryType = category,
                id = subject.id,
                imageLink = image,
                quizList = subject.quizzes.map { quiz ->
                    Quiz(
                        id = quiz.id,
                        description = quiz.description,
                        noQuestions = quiz.noQuestions,
                        points = quiz.points,
                        // 1 when completed, otherwise 2
                        status = if (quiz.status == "Complete") 1 else 2,
                        categoryType = category,
                        testId = quiz.testId
                    )
                },
                subTitle = subject.subTitle,
                subjectName = subject.subjectName
            )
        }
    }
}
