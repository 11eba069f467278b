/*
 * Hides the progress indicator by setting loadingState to false.
 */
package bankTransfer.beneficiarySearch.support

class HideProgressLambda(private val viewModel: BeneficiaryListSearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingState.value = false
    }
}
