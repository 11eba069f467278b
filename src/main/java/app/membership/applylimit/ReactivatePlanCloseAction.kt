/*
 * Function object that dismisses the given ReactivatePlanDialog when invoked; the Unit argument is
 * unused.
 */
package app.membership.applylimit

import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ReactivatePlanDialog

class ReactivatePlanCloseAction(private val dialog: ReactivatePlanDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = dialog.dismiss()
}
