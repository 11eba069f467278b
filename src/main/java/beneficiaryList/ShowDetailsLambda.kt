/*
 * Posts ToPayBeneficiaryDirections for the given id to the view model's navigationEvents; setValue
 * must run on the main thread.
 */
package beneficiaryList

import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment

class ShowDetailsLambda(val fragment: BeneficiaryListFragment) :
    Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.viewModel.navigationEvents
            .setValue(ToPayBeneficiaryDirections(id))
    }
}
