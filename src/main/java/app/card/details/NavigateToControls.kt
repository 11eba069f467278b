/*
 * Opens the card controls graph for a card, passing its id under "cardId" and using the in_flow
 * animations.
 */
package app.card.details

import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.card.Card
import androidx.core.os.bundleOf
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class NavigateToControls(private val fragment: CardDetailsFragment) : (Card) -> Unit {

    override fun invoke(card: Card) {
        // The controller of the hosting NavHostFragment pushes the controls graph above the
        // details screen, so navigating back returns here with the pop animations.
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_card_controls_graph,
                bundleOf(Pair("cardId", card.cardId)),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.in_flow_enter)
                    .setExitAnim(R.anim.in_flow_exit)
                    .setPopEnterAnim(R.anim.in_flow_pop_enter)
                    .setPopExitAnim(R.anim.in_flow_pop_exit)
                    .build()
            )
    }
}
