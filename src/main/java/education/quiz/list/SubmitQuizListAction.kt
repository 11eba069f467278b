/*
 * Submits a new quiz list, or null, to the fragment's filterAdapter and scrolls secondListView
 * back to the top.
 */
package education.quiz.list

import app.education.Quiz
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment

class SubmitQuizListAction(val fragment: QuizListFragment): Function1<List<Quiz>?, Unit> {
    override fun invoke(it: List<Quiz>?) {
        fragment.filterAdapter.submitList(it) {
            // Runs once the new list has been applied; the view check skips the scroll when the
            // fragment no longer has a view.
            fragment.view?.let { fragment.binding.secondListView.scrollToPosition(0) }
        }
    }
}
