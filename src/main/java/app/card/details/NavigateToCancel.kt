/*
 * Opens the card cancel graph for a card, passing its id as "cardId", with the new_flow animation
 * set.
 */
package app.card.details

import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.card.Card
import androidx.core.os.bundleOf
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

class NavigateToCancel(private val fragment: CardDetailsFragment) : (Card) -> Unit {

    override fun invoke(card: Card) {
        // All four animations are set, so entering, leaving and popping back all use the new_flow
        // set instead of the defaults.
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_card_cancel_graph,
                bundleOf(Pair("cardId", card.cardId)),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
    }
}
