/*
 * Passes any throwable to the view model's handleError and returns its Boolean unchanged.
 */
package topup.amount


internal class AmountErrorHandler(private val viewModel: AmountViewModel)
    : Function1<Throwable, Boolean> {
    override operator fun invoke(error: Throwable): Boolean {
        return viewModel.handleError(error)
    }
}
