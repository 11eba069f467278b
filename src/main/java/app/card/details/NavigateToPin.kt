/*
 * Opens the card PIN graph for a card with the new_flow animation set. It passes the card id and
 * account number as arguments.
 */
package app.card.details

import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.card.Card
import androidx.core.os.bundleOf
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class NavigateToPin(private val fragment: CardDetailsFragment) : (Card) -> Unit {

    override fun invoke(card: Card) {
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_card_pin_graph, bundleOf(
                    Pair("cardId", card.cardId),
                    Pair("account_number", card.accountNumber)
                ), NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
    }
}
