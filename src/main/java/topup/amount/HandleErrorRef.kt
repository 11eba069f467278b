/*
 * Wraps a view model so that any throwable it receives goes to handleError, whose Boolean is
 * returned.
 */
package topup.amount


internal class HandleErrorRef(private val receiver: AmountViewModel)
    : Function1<Throwable, Boolean> {
    override operator fun invoke(error: Throwable): Boolean {
        return receiver.handleError(error)
    }
}
