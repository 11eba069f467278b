/*
 * Navigation callback for the detail dialog: given a beneficiary id, it navigates to the edit
 * destination.
 */
package app.factory3

import app.fragment.navigateSafely
import tech.prirelix.global.feature.bankTransfer.details.BeneficiaryDetailDialog

class EditNavigationHandler(val dialog: BeneficiaryDetailDialog) : (String) -> Unit {
    override fun invoke(id: String) {
        dialog.navigateSafely(ToEditBeneficiaryAction(id))
    }
}
