/*
 * Runs RemoveBeneficiaryCoroutine for a given id from a plain callback, inside viewModelScope.
 */
package bankTransfer.beneficiarySearch.support

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Removes the beneficiary with the given id. */
class RemoveBeneficiaryLambda(private val fragment: BeneficiaryListSearchFragment) : (String) -> Unit {
    override fun invoke(beneficiaryId: String) {
        val viewModel = fragment.viewModel
        // with(viewModel) gives RemoveBeneficiaryCoroutine its receiver and resolves dispatchers
        // to the view model's ErrorListener.
        with(viewModel) {
            viewModelScope.execute(dispatchers) {
                RemoveBeneficiaryCoroutine(beneficiaryId)
            }
        }
    }
}
