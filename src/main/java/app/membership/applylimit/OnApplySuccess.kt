/*
 * Callback for a successful apply. It dismisses the ApplyLimitDialog first, then uses
 * navigateSafely to follow the toApplySuccess action, which carries no arguments.
 */
package app.membership.applylimit

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ApplyLimitDialog

class OnApplySuccess(private val dialog: ApplyLimitDialog) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        dialog.dismiss()
        dialog.navigateSafely(ActionOnlyNavDirections(R.id.toApplySuccess))
    }
}
