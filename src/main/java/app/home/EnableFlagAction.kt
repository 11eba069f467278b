/*
 * Callback that sets the view model's cardsVisible flag to true.
 */
package app.home

class EnableFlagAction(private val viewModel : HomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.cardsVisible.setValue(true)
    }
}
