package app.di.component2

import app.education.Article
import app.education.EducationData
import app.education.Quiz
import app.education.QuizData
import app.education.QuizTest
import app.education.Subject
import app.education.SubjectDetails
import app.education.TestResult
import kotlinx.coroutines.flow.Flow

interface ItemRepository {
    /**
     * Starts a test of the quiz and returns its questions.
     */
    suspend fun startQuiz(taxApp: String): QuizTest
    suspend fun getTaxDetails(taxApp: String): TestResult
    suspend fun setFlag(type: String, flagInfo: String, hide: Boolean): Boolean
    suspend fun collectWitts()
    /**
     * categoryName maps each Subject.CategoryType to text and is supplied on every call, not held
     * by the repository.
     */
    suspend fun getQuiz(itemId: String, transform: (Subject.CategoryType) -> String): Quiz
    fun getQuizzes(itemId: String, transform: (Subject.CategoryType) -> String): Flow<QuizData>
    suspend fun removeItem(itemId: String)
    fun getArticle(itemId: String, categoryId: String): Flow<Article>
    /**
     * title and auth are nullable, so implementations must accept calls where either is missing;
     * transform is still required.
     */
    fun getAllQuizzes(
        title: String?,
        auth: Subject.CategoryType?,
        transform: (Subject.CategoryType) -> String
    ): Flow<QuizData>
    fun getSubject(itemId: String, transform: (Subject.CategoryType) -> String): Flow<SubjectDetails>
    suspend fun moveItem(itemId: String, reviewId: String, comment: String)
    /**
     * Has the same nullable query and category as getAllQuizzes, but emits EducationData.
     */
    fun getEducationData(
        query: String?,
        categoryType: Subject.CategoryType?,
        transform: (Subject.CategoryType) -> String
    ): Flow<EducationData>
}
