package app.home

import app.state.UiState
import app.ui.base.observe

internal class ObserveCardsStep(
    private val viewModel: HomeViewModel,
    private val query: String
) {
    suspend fun run() {
        viewModel.observe(
            viewModel.accountRepository.observeCards(query),
            viewModel.dispatcherProvider,
            viewModel.hidePromo
        ).collect { cards ->
            viewModel.cardList.value = ArrayList<UiState>()
                .apply {
                    // Each card becomes a Failure holding it as cause, in the same order.
                    addAll(cards.map { UiState.Failure(cause = it) })

                    // Exactly one marker follows the cards, so two cards give three items.
                    if (cards.isEmpty()) {
                        add(UiState.Ready)
                    } else {
                        add(UiState.Empty)
                    }
                }
        }
    }
}
