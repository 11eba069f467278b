package transaction

import gb0.OverseasTransactionViewModel

/** The submit click of the overseas-transactions screen: saves the countries and moves on. */
class OnSubmitCoroutine(val viewModel: OverseasTransactionViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.onContinueClicked()
    }

}
