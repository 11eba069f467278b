/*
 * Function wrapper that sets the view model's isLoading to false.
 */
package app.transactions

public class SetLoadingFalseAction(public val viewModel: TransactionsViewModel) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.isLoading.value = false
  }
}
