package app.education.subject

import app.education.Subject
import app.education.item.EducationItemAdapter

class SubmitListAction(
    private val adapter: EducationItemAdapter
) : (List<Subject>) -> Unit {
    override fun invoke(items: List<Subject>) {
        // Unlike SubmitSubjectsAction, nothing runs after the diff is committed.
        adapter.submitList(items)
    }
}
