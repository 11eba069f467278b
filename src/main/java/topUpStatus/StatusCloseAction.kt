package topUpStatus

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.status.StatusFragment

internal class StatusCloseAction(private val fragment: StatusFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Dismissal always happens; only a true argument also navigates to the close flow.
        fragment.dismiss()
        if (p1) {
            fragment.navigateSafely(
                ActionOnlyNavDirections(R.id.toCloseFlow)
            )
        }
    }
}
