package app.cashback.list

import cashback.transactions.TransactionListItem

internal class FetchNextDownCoroutine(receiver: CashbackHistoryViewModel) {

    private val viewModel: CashbackHistoryViewModel = receiver

    /**
     * Marks loading first, then appends a loading row to a copy, so three items become four.
     */
    suspend operator fun invoke() {
        this.viewModel.isLoadingMore.value = true

        // Loading row goes at the end; with no list yet only the empty row is shown
        val items = this.viewModel.items.value?.let { listItems ->
            listItems.toMutableList().apply {
                add(TransactionListItem.LoadingItem)
            }
        } ?: listOf(TransactionListItem.EmptyItem)

        this.viewModel.items.value = items
        this.viewModel.tracker.redeemCashback()
    }
}
