/*
 * Starts payment for a beneficiary id by setting a ToPayBeneficiaryAction carrying that id as the
 * view model's navigationEvents value.
 */
package bankTransfer.beneficiarySearch.support

import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Initiates payment action. */
class PayBeneficiaryLambda(private val fragment: BeneficiaryListSearchFragment) : (String) -> Unit {
    override fun invoke(beneficiaryId: String) {
        fragment.viewModel.navigationEvents.value = ToPayBeneficiaryAction(beneficiaryId)
    }
}
