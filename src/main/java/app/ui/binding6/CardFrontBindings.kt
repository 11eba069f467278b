package app.ui.binding6

import app.card.Card
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.presentation.ui.card.CardFrontView

/**
 * Design wins over the card's own design type when both are given, since it is applied last.
 */
object CardFrontBindings {

    // region attributes

    /**
     * Sets the card appearance.
     *
     * @param view   The view to set.
     * @param card   The new card object.
     * @param design The card design type.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun applyCardAppearance(view: CardFrontView, card: Card?, design: CardDesignType?) {
        // When both card and design are null the view keeps its current appearance.
        card?.let {
            view.setCardAppearance(it.designType)
        }
        design?.let {
            view.setCardAppearance(it)
        }
    }
    // endregion attributes
}
