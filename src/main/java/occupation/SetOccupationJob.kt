/*
 * Turns an occupation option number into an Industry record, saves it, then posts navigation to
 * the employed screen.
 */
package occupation

import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.EmployeeSequence
import app.onboarding.Industry
import tech.prirelix.global.R

class SetOccupationJob(
    private val viewModel: OccupationViewModel,
    private val occupation: Int
) {
    suspend fun run() {
        // The options pass 1..8, the position of the status in EmployeeSequence.
        val data = Industry(employeeSequence = EmployeeSequence.values()[occupation - 1])
        with(viewModel) {
            // Navigation is posted only after saveTerms returns, so a save that throws leaves the
            // user on this screen.
            repository.saveTerms(data)
            navigateEvents.value = ActionOnlyNavDirections(R.id.to_employedFragment)
        }
    }
}
