/*
 * Turns a DebitCardField focus request into a requestFocus call on one of the card layouts of the
 * given binding, run in the fragment's scope. CARD_CVV falls into the else branch and leaves focus
 * where it is.
 */
package app.topup.debit

import tech.prirelix.global.feature.topUp.debit.DebitCardFragment
import app.ui.binding4.CardDetailsBaseBinding

class FocusFieldHandler(private val fragment: DebitCardFragment, private val binding: CardDetailsBaseBinding) : (DebitCardField) -> Unit {
    override fun invoke(field: DebitCardField) {
        fragment.run {
            when (field) {
                DebitCardField.CARD_NUMBER -> binding.cardDateLayout.requestFocus()
                DebitCardField.CARD_DATE -> binding.cardNumberLayout.requestFocus()
                else -> Unit
            }
        }
    }
}
