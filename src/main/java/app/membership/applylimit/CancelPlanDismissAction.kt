/*
 * Function object that dismisses the given CancelPlanDialog when invoked; the Unit argument is
 * unused.
 */
package app.membership.applylimit

import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.CancelPlanDialog

class CancelPlanDismissAction(private val dialog: CancelPlanDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = dialog.dismiss()
}
