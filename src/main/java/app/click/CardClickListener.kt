package app.click

import android.view.View
import app.cardplan.CardDesignAdapter
import tech.prirelix.global.domain.entity.plans.AvailableCard

/**
 * Click on a row of a card list; kind picks the list. Kind 2: a card design row of the order
 * screen, which selects that design and moves the highlight to its row.
 */
class CardClickListener(
    private val target: Any,
    private val item: AvailableCard,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            val holder = target as CardDesignAdapter.CardDesignViewHolder
            holder.listener.onCardSelected(item)
            holder.onCardSelected(item.cardDesign.id)
        }
    }
}
