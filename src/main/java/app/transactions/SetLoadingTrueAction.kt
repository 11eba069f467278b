/*
 * Function wrapper that sets the view model's isLoading to true.
 */
package app.transactions

public class SetLoadingTrueAction(public val viewModel: TransactionsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.isLoading.value = true
  }
}
