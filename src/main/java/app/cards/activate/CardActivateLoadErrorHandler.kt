/*
 * Error callback that clears the view model's loading flag and returns false for every error.
 */
package app.cards.activate

class CardActivateLoadErrorHandler(private val viewModel: CardActivateViewModel) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        viewModel.loading.value = false
        return false
    }
}
