/*
 * Function object that replaces the adapter's whole items list with each list passed in.
 */
package app.factory3

import app.bankTransfer.payConfirm.BeneficiaryItemsAdapter
import app.bankTransfer.payConfirm.BeneficiaryDetailsModel

class SetItemsReference(val receiver: BeneficiaryItemsAdapter) : (List<BeneficiaryDetailsModel>) -> Unit {
    override fun invoke(beneficiaries: List<BeneficiaryDetailsModel>) {
        receiver.items = beneficiaries
    }
}
