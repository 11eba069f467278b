package app.api

import app.education.Article
import app.education.QuizTest
import app.education.Subject
import app.education.TestResult
import kotlinx.coroutines.flow.Flow

interface ReviewRepository {

    suspend fun fetchReview(reviewId: String): QuizTest

    suspend fun fetchReviewDraft(reviewId: String): TestResult

    suspend fun setReviewVisibility(
        reviewId: String,
        targetUserId: String,
        visible: Boolean
    ): Boolean

    fun observeReview(reviewId: String): Flow<Subject?>

    fun observeReviews(): Flow<List<Subject>>

    suspend fun submitReview(receiverUserId: String, comment: String)

    /**
     * The count is a Long, or null when there is none; narrowing it to Int needs a range check.
     */
    suspend fun countReviews(userId: String): Long?

    fun observeReviewComments(reviewId: String): Flow<List<Article>>
}
