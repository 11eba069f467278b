/*
 * Maps each card scheme to the drawable shown for it: Visa, Mastercard and American Express have
 * their own icons, while every other scheme shares the generic card icon.
 */
package app.icons

import androidx.annotation.DrawableRes
import judo.payment.CardScheme
import tech.prirelix.global.R

@DrawableRes
fun CardScheme.getCardIcon(): Int {
    return when (this) {
        CardScheme.Visa -> R.drawable.ic_card_visa
        CardScheme.Mastercard -> R.drawable.ic_card_mastercard
        CardScheme.AmericanExpress -> R.drawable.ic_card_amex
        CardScheme.Jcb -> R.drawable.ic_card_other
        CardScheme.Discover -> R.drawable.ic_card_other
        CardScheme.DinersClub -> R.drawable.ic_card_other
        CardScheme.Maestro -> R.drawable.ic_card_other
        CardScheme.Other -> R.drawable.ic_card_other
    }
}
