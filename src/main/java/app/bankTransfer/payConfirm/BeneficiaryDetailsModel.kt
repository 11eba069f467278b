/*
 * One label and value pair shown as a single row in the beneficiary list.
 */
package app.bankTransfer.payConfirm

data class BeneficiaryDetailsModel(
    val label: String,
    val value: String
)
