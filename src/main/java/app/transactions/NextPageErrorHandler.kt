/*
 * Function wrapper that forwards errors to catchTransactionsException, which returns true only for
 * ContentNotReadyException.
 */
package app.transactions

public class NextPageErrorHandler(public val viewModel: TransactionsViewModel) : Function1<Throwable, Boolean> {
  override operator fun invoke(error: Throwable): Boolean {
    return viewModel.catchTransactionsException(error)
  }
}
