/*
 * Marks removeSucceeded true; setValue requires the main thread.
 */
package beneficiaryList

class SetTrueLambda(val viewModel: BeneficiaryListViewModel) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.removeSucceeded.setValue(true)
    }
}
