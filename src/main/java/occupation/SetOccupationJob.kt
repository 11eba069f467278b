package occupation

import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.Industry
import tech.prirelix.global.R

class SetOccupationJob(
    private val viewModel: OccupationViewModel,
    private val occupation: Int
) {
    /**
     * Navigation is posted only after saveTerms returns, so a thrown error leaves the user on this
     * screen.
     */
    suspend fun run() {
        val data = Industry(occupation = occupation)
        with(viewModel) {
            repository.saveTerms(data)
            navigateEvents.value = ActionOnlyNavDirections(R.id.to_employedFragment)
        }
    }
}
