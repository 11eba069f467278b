/*
 * Handles the status dialog's close signal, with a flag for what follows the dismissal.
 */
package topUpStatus

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.status.StatusFragment

internal class StatusCloseAction(private val fragment: StatusFragment) : (Boolean) -> Unit {
    override fun invoke(navigateToCloseFlow: Boolean) {
        fragment.dismiss()
        // With false the dismissal is all; with true the fragment then navigates to toCloseFlow.
        if (navigateToCloseFlow) {
            fragment.navigateSafely(
                ActionOnlyNavDirections(R.id.toCloseFlow)
            )
        }
    }
}
