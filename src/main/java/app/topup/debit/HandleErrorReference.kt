/*
 * Forwards a throwable to handleError in the same way as ErrorHandlerReference and returns whether
 * it was handled.
 */
package app.topup.debit

class HandleErrorReference(private val receiver: DebitCardViewModel) : (Throwable) -> Boolean {
    override fun invoke(exc: Throwable): Boolean {
        return receiver.handleError(exc)
    }
}
