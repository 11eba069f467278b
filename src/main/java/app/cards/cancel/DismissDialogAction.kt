/*
 * Dismisses the given dialog when invoked, and ignores the Unit argument.
 */
package app.cards.cancel

import tech.prirelix.global.feature.cards.cancel.CancelCardConfirmationDialog

class DismissDialogAction(
    private val dialog: CancelCardConfirmationDialog
) : (Unit) -> Unit {
    override fun invoke(n: Unit) {
        dialog.dismiss()
    }
}
