/*
 * Saves the tax residence step through the repository, and residencyEvent fires only after that
 * save returns.
 */
package ssn.ui

import app.kyc2.TaxResidence

class OnContinueClickedCoroutine(
    private val viewModel: UsSocialSecurityNumberViewModel,
    private val input: TaxResidence
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.ssnRepository.saveDataStep(input)
        viewModel.residencyEvent.value = Unit
    }
}
