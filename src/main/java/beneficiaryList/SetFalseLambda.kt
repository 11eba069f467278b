/*
 * Marks removeSucceeded false; setValue requires the main thread.
 */
package beneficiaryList

class SetFalseLambda(val viewModel: BeneficiaryListViewModel) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.removeSucceeded.setValue(false)
    }
}
