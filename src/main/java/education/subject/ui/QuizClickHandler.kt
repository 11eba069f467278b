/*
 * Navigates the subject fragment to the quiz, passing the clicked subject id on as the quiz id.
 */
package education.subject.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.subject.SubjectFragment

class QuizClickHandler(
        private val fragment: SubjectFragment
) : Function1<String, Unit> {

    override fun invoke(subjectId: String) {
        fragment.navigateSafely(ToQuiz(subjectId))
    }
}
