/*
 * Passes the current time in epoch milliseconds to the view model tracker's removeCashbackItem.
 */
package app.cashback.list

internal class LoadTillTodayCoroutine(receiver: CashbackHistoryViewModel) {

    private val viewModel: CashbackHistoryViewModel = receiver

    suspend operator fun invoke() {
        this.viewModel.tracker.removeCashbackItem(System.currentTimeMillis())
    }
}
