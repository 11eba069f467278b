package app.cashback.list

internal class ProcessErrorReferenceC(receiver: Any) : Function1<Throwable, Boolean> {

    private val receiver: Any = receiver

    /**
     * The receiver must be a CashbackHistoryViewModel, or the cast throws.
     */
    override fun invoke(p1: Throwable): Boolean {
        CashbackHistoryViewModel.suppressError(this.receiver as CashbackHistoryViewModel, p1)
        return false
    }
}
