/*
 * Turns a beneficiary id into a ToBeneficiaryDetailDialogAction and sets it as the value of the
 * fragment view model's navigationEvents.
 */
package bankTransfer.beneficiarySearch.support

import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Shows beneficiary details dialog. */
class BeneficiaryDetailLambda(private val fragment: BeneficiaryListSearchFragment) : (String) -> Unit {
    override fun invoke(beneficiaryId: String) {
        fragment.viewModel.navigationEvents.value = ToBeneficiaryDetailDialogAction(beneficiaryId)
    }
}
