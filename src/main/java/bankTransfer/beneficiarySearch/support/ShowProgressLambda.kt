/*
 * Sets loadingState to true; HideProgressLambda sets it back to false.
 */
package bankTransfer.beneficiarySearch.support

/** Shows the progress indicator. */
class ShowProgressLambda(private val viewModel: BeneficiaryListSearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingState.value = true
    }
}
