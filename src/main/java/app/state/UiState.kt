package app.state

import app.card.Card

/** A sealed class representing UI state. */
sealed class UiState {

    object Loading : UiState()

    object Empty : UiState()

    object Ready : UiState()

    /**
     * The failure cause is a Card, not a throwable.
     */
    class Failure(val cause: Card) : UiState()
}
