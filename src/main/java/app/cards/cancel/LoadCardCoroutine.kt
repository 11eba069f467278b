/*
 * Loads the card for a fixed id and keeps cardDetail and loadState current. It sets LOADING, then
 * for each account emitted by cardFlowUseCase observes the card under that account number plus
 * cardId. Each card emitted is stored and switches the state to CONTENT. Failures in either stage
 * go through catchByViewModel with the error listener and loadState.
 */
package app.cards.cancel

import app.card.AccountCardId
import state.ContentState
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class LoadCardCoroutine(
    private val viewModel: CancelCardConfirmationViewModel,
    private val cardId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.loadState.value = ContentState.LOADING
        val flow = viewModel.cardFlowUseCase.getDefaultExchangeRate()
        val caught = with(viewModel) {
            flow.catchByViewModel(
                viewModel.dispatchers,
                viewModel.loadState
            )
        }
        // transformLatest cancels the previous card observation when a new account arrives, so
        // only the newest account's card reaches cardDetail.
        val cards = caught.transformLatest { account ->
            emitAll(
                viewModel.cancelCardUseCase.observeUserPreferences(
                    AccountCardId(account.accountNumber!!, cardId)
                )
            )
        }
        with(viewModel) {
            cards.catchByViewModel(
                viewModel.dispatchers,
                viewModel.loadState
            )
        }.collect { card ->
            viewModel.cardDetail.value = card
            viewModel.loadState.value = ContentState.CONTENT
        }
    }
}
