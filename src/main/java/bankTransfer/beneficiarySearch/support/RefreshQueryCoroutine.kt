package bankTransfer.beneficiarySearch.support

/**
 * Sends the query text as it stands at call time to updatePaymentNote.
 */
suspend fun BeneficiaryListSearchViewModel.RefreshQueryCoroutine() {
    val query = queryText.value
    repository.updatePaymentNote(query)
}
