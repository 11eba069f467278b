/*
 * Callback that sets the view model's cardsVisible flag to false.
 */
package app.home

class DisableFlagAction(private val viewModel : HomeViewModel) : () -> Unit
{
    override fun invoke() {
        viewModel.cardsVisible.setValue(false)
    }
}
