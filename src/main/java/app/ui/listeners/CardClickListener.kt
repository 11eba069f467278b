package app.ui.listeners

import android.view.View
import app.card.Card
import app.home.HomeViewModel

/**
 * Click on a card of a card list; kind picks the list. Kind 2: a card of the home card pager,
 * which selects the card and opens its details.
 */
class CardClickListener(
    private val target: Any,
    private val card: Card,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            val viewModel = target as HomeViewModel
            viewModel.selectedCardSubject.value = card
            viewModel.showCardDetails()
        }
    }
}
