/*
 * A mutable slot for the card a row shows, null until the row is first bound.
 */
package cards.list

import app.card.Card

class ItemHolder {
    var item: Card? = null
}
