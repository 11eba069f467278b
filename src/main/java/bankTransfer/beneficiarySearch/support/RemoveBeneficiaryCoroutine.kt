/*
 * Suspends while the repository's cancelPayment runs for the given beneficiary id.
 */
package bankTransfer.beneficiarySearch.support

/** Removes the chosen beneficiary. */
suspend fun BeneficiaryListSearchViewModel.RemoveBeneficiaryCoroutine(beneficiaryId: String) {
    repository.cancelPayment(beneficiaryId)
}
