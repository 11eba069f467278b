package app.cashback.list

internal class ProcessErrorReferenceB(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    /**
     * Same handling as ProcessErrorReferenceA: suppressError, then always false.
     */
    override fun invoke(p1: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, p1)
        return false
    }
}
