/*
 * Function object that dismisses the given CancelPlanDialog; the Unit argument is ignored.
 */
package app.membership.applylimit

import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.CancelPlanDialog

class CancelPlanCloseAction(private val dialog: CancelPlanDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = dialog.dismiss()
}
