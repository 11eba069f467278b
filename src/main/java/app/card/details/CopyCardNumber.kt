/*
 * Long-press handler that, only while copyEnabled is true, emits maskedNumber with all whitespace
 * removed; e.g. "1234 5678 9012 3456" becomes "1234567890123456".
 */
package app.card.details

import app.ui.util.LiveDataExtensions.requireValue
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class CopyCardNumber(private val fragment: CardDetailsFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            if (copyEnabled.requireValue())
                cardNumberEvent.setValue(maskedNumber.requireValue().replace("\\s".toRegex(), ""))
        }
    }
}
