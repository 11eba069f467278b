/*
 * Builds a split-bill request from the current split items, awaits the use case, then posts the
 * account and transaction ids as a navigation event.
 */
package ui.splitbill

import splitbill4.FenbeRenCreateRequest

private suspend fun UsersAmountViewModel.onNextClicked() {
    // The contact-less row is the customer's own, and its amount is sent as the maximum; it is
    // null if no such row exists.
    val maxAmount = splitItems.value?.firstOrNull { it.contact == null }
    splitItems.value.orEmpty().filter { it.contact != null }
        .map { it.contact!! to it.amount }
        .let {
            FenbeRenCreateRequest(
                accountIdLive.value.orEmpty(),
                transactionIdLive.value.orEmpty(),
                it,
                errorMessage.value.orEmpty(),
                maxAmount?.amount
            )
        }
        .let { request -> splitBillUseCase.createSplitBill(request) }
    // Runs only after createSplitBill returns, so a thrown error skips navigation.
    navigationEvents.value = accountIdLive.value.orEmpty() to transactionIdLive.value.orEmpty()
}

/**
 * The next button of the users-amount screen, as its binding launches it.
 */
class NextClickedCoroutine(private val viewModel: UsersAmountViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onNextClicked()
}
