/*
 * Navigation callback for the detail dialog: given a beneficiary id, it navigates to the pay
 * destination.
 */
package app.factory3

import app.fragment.navigateSafely
import tech.prirelix.global.feature.bankTransfer.details.BeneficiaryDetailDialog

class PayNavigationHandler(val dialog: BeneficiaryDetailDialog) : (String) -> Unit {
    override fun invoke(id: String) {
        dialog.navigateSafely(ToPayBeneficiaryAction(id))
    }
}
