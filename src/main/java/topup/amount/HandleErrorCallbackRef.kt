/*
 * Adapts the view model's handleError into a Throwable-to-Boolean function and returns its answer
 * as is.
 */
package topup.amount


internal class HandleErrorCallbackRef(private val receiver: AmountViewModel)
    : Function1<Throwable, Boolean> {
    override operator fun invoke(error: Throwable): Boolean {
        return receiver.handleError(error)
    }
}
