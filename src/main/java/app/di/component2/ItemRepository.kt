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
     * categoryName maps each Subject.CategoryType to text and is supplied on every call, not held
     * by the repository.
     */
    fun getTestListing(id: String, categoryName: (Subject.CategoryType) -> String): Flow<QuizData>
    suspend fun getTestInfo(selectedTestId: String,): Quiz
    suspend fun dropTest(testId: String)
    suspend fun clearTests()
    suspend fun getTestResult(testId: String): QuizTest
    suspend fun getArticle(id: String, categoryName: (Subject.CategoryType) -> String): Article
    /**
     * id and category are nullable, so implementations must accept calls where either is missing;
     * categoryName is still required.
     */
    fun getTestResultInfo(
        id: String?,
        category: Subject.CategoryType?,
        categoryName: (Subject.CategoryType) -> String
    ): Flow<TestResult>
    /**
     * Has the same nullable id and category as getTestResultInfo, but emits QuizData.
     */
    fun setTestResultInfo(
        id: String?,
        className: Subject.CategoryType?,
        categoryName: (Subject.CategoryType) -> String
    ): Flow<QuizData>
    fun sortRecommends(onClick: String, id: String): Flow<SubjectDetails>
    fun getTestResultQuestions(questionIndex: String, categoryName: (Subject.CategoryType) -> String): Flow<EducationData>
    suspend fun recordTestAnswerById(testId: String, answer: String, completed: Boolean): Boolean
    suspend fun saveTestAnswer(testId: String, questionId: String, answerId: String)
}
