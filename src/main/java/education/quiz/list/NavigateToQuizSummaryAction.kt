/*
 * Navigates the quiz list fragment to a quiz's summary, passing both its id and its testId.
 */
package education.quiz.list

import app.education.Quiz
import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment

class NavigateToQuizSummaryAction(private val fragment: QuizListFragment): Function1<Quiz, Unit> {
    override fun invoke(quiz: Quiz) {
        // The !! throws NullPointerException when testId is null.
        fragment.navigateSafely(ToQuizSummaryAction(quiz.id, quiz.testId!!))
    }
}
