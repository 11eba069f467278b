/*
 * Passes each beneficiary list it receives unchanged to submitList on the fragment's searchState;
 * nothing is copied or filtered here.
 */
package bankTransfer.beneficiarySearch.support

import beneficiary.Beneficiary
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Updates currently displayed beneficiaries list. */
class SubmitListLambda(private val fragment: BeneficiaryListSearchFragment) : (List<Beneficiary>) -> Unit {
    override fun invoke(beneficiaries: List<Beneficiary>) {
        fragment.searchState.submitList(beneficiaries)
    }
}
