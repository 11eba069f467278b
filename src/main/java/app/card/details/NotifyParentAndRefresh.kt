/*
 * Unit handler that acts only when the parent fragment implements DismissListener: it re-masks the
 * card fields through refreshCardDetails, then calls onDismiss, and does nothing otherwise.
 */
package app.card.details

import callbacks.DismissListener
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class NotifyParentAndRefresh(private val fragment: CardDetailsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit): Unit = with(fragment) {
        val listener = if (parentFragment is DismissListener) {
            parentFragment as DismissListener
        } else {
            null
        }
        listener?.apply {
            viewModel.refreshCardDetails()
            onDismiss()
        }
    }
}
