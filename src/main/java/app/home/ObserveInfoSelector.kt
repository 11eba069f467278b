/*
 * Selects the card whose id equals the given string from the list's Failure items, or resets the
 * home state when none matches.
 */
package app.home

import app.state.UiState

internal class ObserveInfoSelector(
    private val viewModel: HomeViewModel
) {
    fun select(pair: Pair<String, List<UiState>?>) =
        pair.run {
            viewModel.selectedCardSubject.value = second
                ?.filterIsInstance<UiState.Failure>()
                ?.map(UiState.Failure::cause)
                ?.find { it.cardId == first }

            // A null list or no matching id leaves the selection null, which triggers the reset.
            if (viewModel.selectedCardSubject.value == null) {
                viewModel.resetHomeState()
            }
    }
}
