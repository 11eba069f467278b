/*
 * Lets the card design list report a chosen card and read the currently selected design id.
 */
package app.cardplan

import tech.prirelix.global.domain.entity.plans.AvailableCard

interface CardDesignCallback {
    fun onCardSelected(card: AvailableCard)

    fun getSelectedCardId(): String
}
