/*
 * Links a test id to its ordered list of questions.
 */
package app.education

data class QuizTest(
    val testId: String,
    val questions: List<Question>
)
