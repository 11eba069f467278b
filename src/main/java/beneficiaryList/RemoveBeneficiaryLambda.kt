/*
 * Passes a beneficiary id to the fragment view model's onRemoveClicked, which calls
 * repository.cancelPayment.
 */
package beneficiaryList

import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment

class RemoveBeneficiaryLambda(val fragment: BeneficiaryListFragment) : Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.viewModel.onRemoveClicked(id)
    }
}
