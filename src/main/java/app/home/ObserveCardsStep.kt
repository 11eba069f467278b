/*
 * Rebuilds the card list from the query's user sessions on every emission: one Failure item per
 * session, then one closing marker item.
 */
package app.home

import app.state.UiState

internal class ObserveCardsStep(
    private val viewModel: HomeViewModel,
    private val query: String?
) {
    suspend fun run() {
        with(viewModel) {
            // A null query is sent as an empty string.
            userRepository.getUserSessions(query.orEmpty()).catchByViewModel(errorListener, hidePromo)
        }.collect { cards ->
            viewModel.cardList.value = ArrayList<UiState>()
                .apply {
                    addAll(cards.map { UiState.Failure(cause = it) })

                    // No sessions gives just [Ready]; two sessions give [Failure, Failure, Empty].
                    if (cards.isEmpty()) {
                        add(UiState.Ready)
                    } else {
                        add(UiState.Empty)
                    }
                }
        }
    }
}
