/*
 * Submits subjects to the adapter, then scrolls the list back to the top once the diff has been
 * applied.
 */
package app.education.subject

import app.education.Subject
import tech.prirelix.global.feature.education.subject.list.SubjectListFragment

class SubmitSubjectsAction(
    private val adapter: SubjectListAdapter,
    private val fragment: SubjectListFragment
) : (List<Subject>) -> Unit {
    override fun invoke(subjects: List<Subject>) {
        adapter.submitList(subjects) {
            fragment.binding.subjectsRecyclerView.scrollToPosition(0)
        }
    }
}
