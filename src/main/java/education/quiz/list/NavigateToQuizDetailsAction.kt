/*
 * Given a quiz id, asks the quiz list fragment to navigate to the quiz details destination through
 * navigateSafely.
 */
package education.quiz.list

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment

class NavigateToQuizDetailsAction(private val fragment: QuizListFragment): Function1<String, Unit> {
    override fun invoke(quizId: String) {
        fragment.navigateSafely(ToQuizDetailsAction(quizId))
    }
}
