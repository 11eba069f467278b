/*
 * Turns a picked year into a Calendar on the education screen's view model, routed by the action
 * string naming which date was picked.
 */
package student.verification.ui

import java.util.Calendar
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentEducationFragment

class CalendarActionHandler(
    private val fragment: StudentEducationFragment,
) : (String?, Int) -> Unit {
    override fun invoke(action: String?, year: Int) {
        when {
            action == "CALENDAR_ACTION_ENROLLMENT" -> {
                // Starts from the current moment and replaces only the year; a null or unknown
                // action changes nothing.
                fragment.viewModel.startDate.value = Calendar
                    .getInstance().apply { set(Calendar.YEAR, year) }
            }
            action == "CALENDAR_ACTION_GRADUATION" -> {
                fragment.viewModel.graduationDate.value = Calendar
                    .getInstance().apply { set(Calendar.YEAR, year) }
            }
        }
    }
}
