/*
 * Callback that takes Unit and does nothing but dismiss the given ApplyLimitDialog.
 */
package app.membership.applylimit

import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ApplyLimitDialog

class DismissOnApply(private val dialog: ApplyLimitDialog) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        dialog.dismiss()
    }
}
