/*
 * Summarises a quiz by question count, points, status and category; categoryName defaults to empty
 * and testId may be null.
 */
package app.education

data class Quiz(
    val id: String,
    val description: String,
    val noQuestions: Int,
    val points: Int,
    val status: QuizStatus,
    val categoryType: Subject.CategoryType,
    val categoryName: String = "",
    val testId: String?
)
