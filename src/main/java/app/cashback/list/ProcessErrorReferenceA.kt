/*
 * Error callback: casts its receiver to CashbackHistoryViewModel, passes the error to
 * suppressError, then always returns false.
 */
package app.cashback.list

internal class ProcessErrorReferenceA(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    override fun invoke(error: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, error)
        return false
    }
}
