package beneficiarydelete

import tech.prirelix.global.feature.bankTransfer.delete.BeneficiaryDeleteDialog

/** Closes the delete sheet once it is done. */
class BeneficiaryDeleteObserver(private val dialog: BeneficiaryDeleteDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        dialog.dismiss()
    }
}
