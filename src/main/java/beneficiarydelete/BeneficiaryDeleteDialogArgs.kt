package beneficiarydelete

/** The arguments of the delete sheet: the beneficiary to delete. */
data class BeneficiaryDeleteDialogArgs(val beneficiaryId: String)
