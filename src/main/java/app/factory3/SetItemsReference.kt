package app.factory3

import app.bankTransfer.payConfirm.BeneficiaryItemsAdapter
import beneficiary.Beneficiary

/**
 * Callback that replaces the adapter's entire item list with each delivered list.
 */
class SetItemsReference(val receiver: BeneficiaryItemsAdapter) : (List<Beneficiary>) -> Unit {
    override fun invoke(beneficiaries: List<Beneficiary>) {
        receiver.items = beneficiaries
    }
}
