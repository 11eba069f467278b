package education

import android.net.Uri
import android.webkit.URLUtil
import api.EducationApi
import app.education.Article
import app.education.Question
import app.education.Quiz
import app.education.QuizTest
import app.education.Subject
import app.education.TestResult
import app.logging.Logger2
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
     * Resolved once when the storage is built, so every call uses this instance.
     */
    val api = serviceLocator.create(EducationApi::class.java)

    suspend fun getArticles(subjectId: String): List<Article> {
        val response = api.getSubjectArticles(subjectId)
        return response.articles.mapIndexed { index, item ->
            val previousId = if (index > 0) response.articles[index - 1].id else null
            val wasPreviousRead = if (index > 0) response.articles[index - 1].isRead else null
            val nextId = if (index < response.articles.size - 1) response.articles[index + 1].id else null
            Article(
                item.id,
                item.title,
                Uri.parse(item.imageLink),
                item.isRead,
                item.content,
                previousId,
                nextId,
                // 1 when read, 3 when the previous article is unread, otherwise 2
                when {
                    item.isRead -> 1
                    // The first article has no previous one, so wasPreviousRead is null and an
                    // unread first article gets 2, not 3. Example: read flags [true, false, false]
                    // give statuses 1, 2, 3.
                    wasPreviousRead != null && !wasPreviousRead -> 3
                    else -> 2
                }
            )
        }
    }

    suspend fun startQuiz(quizId: String): QuizTest {
        val quiz = api.getQuiz(quizId)
        return QuizTest(quiz.id, quiz.questions.map { question -> Question(question.id, question.text) })
    }

    suspend fun sendAnswer(testId: String, questionId: String, answer: Boolean): Boolean {
        return api.submitTestAnswer(testId, AnswerDto(questionId, answer)).correct
    }

    suspend fun getQuizResult(testId: String): TestResult {
        val result = api.getTest(testId)
        return TestResult(result.score, result.maxScore, result.passed)
    }

    suspend fun getSubjects(): List<Subject> {
        // Category names must match exactly. Any other string, including one in a different case,
        // falls back to DEFAULT, and each quiz takes its subject's category.
        return api.getSubjects().map { subject ->
            val category = when (subject.category) {
                "Interest & Rates" -> Subject.Category.INTEREST_RATES
                "Stocks" -> Subject.Category.STOCKS
                "Housing" -> Subject.Category.HOUSING
                "Securities & Funds" -> Subject.Category.SECURITIES_FUNDS
                "Investing" -> Subject.Category.INVESTING
                "Loans" -> Subject.Category.LOANS
                "Budget & Saving" -> Subject.Category.BUDGET_SAVING
                "Crypto" -> Subject.Category.CRYPTO
                "Insurance" -> Subject.Category.INSURANCE
                else -> Subject.Category.DEFAULT
            }
            val imageLink = subject.imageLink
            // A link that fails the URL check is logged, and the subject is kept with a null image
            // rather than dropped.
            val image = if (URLUtil.isValidUrl(imageLink)) {
                Uri.parse(imageLink)
            } else {
                Logger2.error("Got wrong imageLink: $imageLink")
                null
            }
            Subject(
                category = category,
                title = subject.title,
                image = image,
                quizzes = subject.quizzes.map { quiz ->
                    Quiz(
                        id = quiz.id,
                        title = quiz.title,
                        description = quiz.description,
                        questionsCount = quiz.questionsCount,
                        // 1 when completed, otherwise 2
                        status = if (quiz.status == "Complete") 1 else 2,
                        category = category,
                        duration = quiz.duration
                    )
                },
                subtitle = subject.subtitle,
                description = subject.description
            )
        }
    }
}
