/*
 * Sets long-press on the card back's number: true attaches a CopyCardNumber listener, and false
 * turns long clicks off on the number view.
 */
package app.card.details

import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class BindPanLongClick(private val fragment: CardDetailsFragment) : (Boolean) -> Unit {

    override fun invoke(longClickable: Boolean) {
        with(fragment.binding.cardBackView) {
            if (longClickable) {
                setOnPanLongClickListener(CopyCardNumber(fragment))
            } else {
                cardNumber.isLongClickable = false
            }
        }
    }
}
