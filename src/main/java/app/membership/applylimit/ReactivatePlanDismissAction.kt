/*
 * Function object that closes the given ReactivatePlanDialog through dismiss; the Unit argument is
 * not used.
 */
package app.membership.applylimit

import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ReactivatePlanDialog

class ReactivatePlanDismissAction(private val dialog: ReactivatePlanDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = dialog.dismiss()
}
