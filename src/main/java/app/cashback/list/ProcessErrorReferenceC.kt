/*
 * Error handler that routes the error to CashbackHistoryViewModel.suppressError on its cast
 * receiver and always returns false.
 */
package app.cashback.list

internal class ProcessErrorReferenceC(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    override fun invoke(error: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, error)
        return false
    }
}
