/*
 * Hands the category list, or null, to the fragment's listAdapter, with no scroll afterwards.
 */
package education.quiz.list

import app.education.Category
import tech.prirelix.global.feature.education.quiz.list.QuizListFragment

class SubmitSummaryListAction(val fragment: QuizListFragment) : Function1<List<Category>?, Unit> {
    override fun invoke(it: List<Category>?) {
        fragment.listAdapter.submitList(it)
    }
}
