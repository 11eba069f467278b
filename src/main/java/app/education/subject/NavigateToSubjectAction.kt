/*
 * Function object that, when invoked with a subject id, navigates the held list fragment to that
 * subject's screen.
 */
package app.education.subject

import app.fragment.navigateSafely
import tech.prirelix.global.feature.education.subject.list.SubjectListFragment

class NavigateToSubjectAction(
    private val fragment: SubjectListFragment
) : (String) -> Unit {
    override fun invoke(subjectId: String) {
        fragment.navigateSafely(
            ToSubjectDirection(subjectId = subjectId)
        )
    }
}
