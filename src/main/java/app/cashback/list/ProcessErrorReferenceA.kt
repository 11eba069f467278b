package app.cashback.list

internal class ProcessErrorReferenceA(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    /**
     * Passes the error to suppressError and returns false every time.
     */
    override fun invoke(p1: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, p1)
        return false
    }
}
