/*
 * Casts the held receiver to CashbackHistoryViewModel, hands each error to suppressError, and
 * always answers false.
 */
package app.cashback.list

internal class ProcessErrorReferenceB(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    override fun invoke(error: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, error)
        return false
    }
}
