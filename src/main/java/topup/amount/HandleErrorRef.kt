package topup.amount


internal class HandleErrorRef(private val receiver: AmountViewModel)
    : Function1<Throwable, Boolean> {
    override operator fun invoke(p1: Throwable): Boolean {
        // Same delegation as AmountErrorHandler; returns handleError's Boolean unchanged.
        return receiver.handleError(p1)
    }
}
