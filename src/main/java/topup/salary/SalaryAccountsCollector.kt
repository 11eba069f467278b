/*
 * Loads the salary account for an IBAN and copies its beneficiary, IBAN and BIC into the view
 * model's live data. The state is set to LOADING before loading and to CONTENT on each emitted
 * account.
 */
package topup.salary

import state.ContentState

internal class SalaryAccountsCollector(private val viewModel: SalaryViewModel, private val iban: String) : suspend () -> Unit {

    /**
     * Implementing the suspend function type lets this collector be passed wherever a suspend
     * lambda is expected.
     */
    override suspend fun invoke() = collect()

    suspend fun collect() {
        viewModel.stateMutable.setValue(ContentState.LOADING)

        viewModel.catchByViewModel(viewModel.userSession.getCountryInfo(iban), viewModel.accountRepository, viewModel.stateMutable)
            .collect { account ->
                viewModel.stateMutable.setValue(ContentState.CONTENT)
                viewModel.nameValueMutable.setValue(account.beneficiary)
                viewModel.ibanValueMutable.setValue(account.iban)
                viewModel.bicValueMutable.setValue(account.bic)
            }
    }
}
