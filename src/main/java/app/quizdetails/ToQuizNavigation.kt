/*
 * A function from quiz id to navigation: it takes the quiz details fragment to that quiz through
 * navigateSafely with ToQuizAction.
 */
package app.quizdetails

import app.education.article.ToQuizAction
import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.quiz.details.QuizDetailsFragment

/**
 * Opens the questions of the selected quiz.
 */
class ToQuizNavigation(private val fragment: QuizDetailsFragment) : (String) -> Unit {
    override fun invoke(quizId: String) {
        fragment.navigateSafely(ToQuizAction(quizId))
    }
}
