package topup.salary

import app.state.ContentState

/**
 * Loads the salary account for the given iban and publishes beneficiary, iban and bic.
 */
internal class SalaryAccountsCollector(private val viewModel: SalaryViewModel, private val iban: String) {

    suspend fun collect() {
        viewModel.stateMutable.m(ContentState.LOADING)

        viewModel.collectSafely(viewModel.userSession.getCountryInfo(iban), viewModel.accountRepository, viewModel.stateMutable)
            .collect { account ->
                viewModel.stateMutable.m(ContentState.CONTENT)
                viewModel.nameValueMutable.m(account.beneficiary)
                viewModel.ibanValueMutable.m(account.iban)
                viewModel.bicValueMutable.m(account.bic)
            }
    }
}
