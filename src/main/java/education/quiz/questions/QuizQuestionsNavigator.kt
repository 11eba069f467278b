/*
 * Given a test id, navigates the fragment to the completion destination with the fragment's quiz
 * id and that test id.
 */
package education.quiz.questions

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class QuizQuestionsNavigator(private val quizQuestionsFragment: QuizQuestionsFragment) : (String) -> Unit {
    override fun invoke(it: String) { quizQuestionsFragment.navigateSafely(ToCompletionDirections(quizQuestionsFragment.quizId, it)) }
}
