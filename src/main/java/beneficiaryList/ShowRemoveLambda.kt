package beneficiaryList

import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment

class ShowRemoveLambda(val fragment: BeneficiaryListFragment) :
    Function1<String, Unit> {

    /**
     * Sends a detail-dialog direction for the clicked id to navigationEvents.
     */
    override fun invoke(id: String) {
        BeneficiaryListFragment.viewModelOf(fragment).navigationEvents
            .setValue(ToBeneficiaryDetailDialogDirections(id))
    }
}
