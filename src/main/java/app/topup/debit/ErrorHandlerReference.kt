/*
 * Wraps DebitCardViewModel.handleError as a (Throwable) -> Boolean object and passes its handled
 * flag back unchanged.
 */
package app.topup.debit

class ErrorHandlerReference(private val receiver: DebitCardViewModel) : (Throwable) -> Boolean {
    override fun invoke(exc: Throwable): Boolean {
        return receiver.handleError(exc)
    }
}
