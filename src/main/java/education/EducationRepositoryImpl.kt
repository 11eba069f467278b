/*
 * Adapts EducationNetworkStorage to ReviewRepository. Quiz, answer and read-status calls go
 * straight to the network source, while subject and article lists are read through two
 * LocalStorage instances whose fetchers call that source. After fetching a quiz result or marking
 * an article read, the matching storage is cleared with cleanAll. fetchReview records a start time
 * per subject, and countReviews later reads and removes it, so countReviews returns a duration
 * only after a fetchReview for the same subject.
 */
package education

import app.api.ReviewRepository
import app.cache.ExpiryPolicy
import app.education.Article
import app.education.QuizTest
import app.education.Subject
import app.education.TestResult
import app.storage.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import quiz.dto.ReadStatusDto
import java.util.concurrent.TimeUnit

class EducationRepositoryImpl(
    private val source: EducationNetworkStorage
) : ReviewRepository {

    /**
     * Keyed by Unit, so all subject lists share one slot, and observeReview and observeReviews
     * both read that same entry.
     */
    private val subjectsLocalStorage = LocalStorage<Unit, List<Subject>>(
        capacity = 1,
        policy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetcher = { source.getSubjects() }
    )

    /**
     * Keyed by subject id through the fetcher, although observeReviewComments passes its articleId
     * as that key.
     */
    private val articlesLocalStorage = LocalStorage<String, List<Article>>(
        capacity = 20,
        policy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetcher = { subjectId -> source.getArticles(subjectId) }
    )

    private val readStartTimes: MutableMap<String, Long> = mutableMapOf() // id to quiz start time in millis


    override suspend fun fetchReview(subjectId: String): QuizTest {
        readStartTimes[subjectId] = System.currentTimeMillis()
        return source.startQuiz(subjectId)
    }

    override suspend fun fetchReviewDraft(subjectId: String): TestResult {
        val result = source.getQuizResult(subjectId)
        // The result is fetched first, so the subjects storage is cleared only if the network call
        // returns without throwing.
        subjectsLocalStorage.cleanAll()
        return result
    }

    override suspend fun setReviewVisibility(subjectId: String, itemId: String, answer: Boolean): Boolean {
        return source.sendAnswer(subjectId, itemId, answer)
    }

    override fun observeReview(subjectId: String): Flow<Subject?> {
        return SubjectItemFlow(subjectsLocalStorage[Unit], subjectId)
    }

    override fun observeReviews(): Flow<List<Subject>>  = subjectsLocalStorage[Unit]

    override suspend fun submitReview(subjectId: String, articleId: String) {
        source.api.updateArticle(articleId, ReadStatusDto())
        articlesLocalStorage.cleanAll()
    }

    override suspend fun countReviews(subjectId: String): Long? {
        val startTime = readStartTimes[subjectId]
        return if (startTime != null) {
            // Removing the entry makes the duration one-shot: a start at 1000 ms and a call at
            // 4000 ms return 3000, and a second call returns null.
            readStartTimes.remove(subjectId)
            System.currentTimeMillis() - startTime
        } else {
            null
        }
    }

    override fun observeReviewComments(articleId: String): Flow<List<Article>> {
        return articlesLocalStorage[articleId]
    }

    /**
     * Each list the upstream flow emits is mapped to the subject with the matching id, inside the
     * same collect call.
     */
    private class SubjectItemFlow(private val source: Flow<List<Subject>>, private val subjectId: String): Flow<Subject?> {
        override suspend fun collect(collector: FlowCollector<Subject?>) {
            source.collect(SubjectItemCollector(collector, subjectId))
        }

        private class SubjectItemCollector(
            private val collector: FlowCollector<Subject?>,
            private val subjectId: String
        ): FlowCollector<List<Subject>> {
            override suspend fun emit(value: List<Subject>) {
                // emits null when no subject matches the id
                collector.emit(
                    value.firstOrNull { it.id == subjectId }
                )
            }
        }
    }
}
