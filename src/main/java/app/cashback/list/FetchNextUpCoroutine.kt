package app.cashback.list

import cashback.transactions.TransactionListItem

internal class FetchNextUpCoroutine(receiver: CashbackHistoryViewModel) {

    private val viewModel: CashbackHistoryViewModel = receiver

    /**
     * Same as the downward fetch, but the loading row takes index 0 of a copy.
     */
    suspend operator fun invoke() {
        this.viewModel.isLoadingMore.value = true

        // Loading row goes at the top; with no list yet only the empty row is shown
        val items = this.viewModel.items.value?.let { listItems ->
            listItems.toMutableList().apply {
                add(0, TransactionListItem.LoadingItem)
            }
        } ?: listOf(TransactionListItem.EmptyItem)

        this.viewModel.items.value = items
        this.viewModel.tracker.claimCashback()
    }
}
