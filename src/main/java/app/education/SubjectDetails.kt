/*
 * Groups a subject with its articles and a nullable available quiz, completed quiz and test
 * result.
 */
package app.education

data class SubjectDetails(
    val subject: Subject,
    val articles: List<Article>,
    val quizAvailable: Quiz?,
    val quizCompleted: Quiz?,
    val quizCompletedTest: TestResult?,
)
