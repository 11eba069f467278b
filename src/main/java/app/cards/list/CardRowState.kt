/*
 * Mutable per-row state that the card layout binds to; CardListAdapter overwrites every field on
 * each bind.
 */
package app.cards.list

import app.card.Card

class CardRowState {
    var currency: String? = null
    var primaryLabel: String? = null
    var cardCount: Int = 0
    var firstCard: Card? = null
    var secondCard: Card? = null
    var cardName: String = ""
}
