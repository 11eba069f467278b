/*
 * Tags an account's cards as either a card row or an add-card footer entry for the card list.
 */
package app.cards.list

import app.card.AccountCards

sealed class CardListItem(open val card: AccountCards) {
    class CardItem(override val card: AccountCards) : CardListItem(card)
    class AddCardItem(override val card: AccountCards) : CardListItem(card)
}
