/*
 * Opens the Google Pay graph for a card through the navigateWithAnimations extension rather than
 * explicit NavOptions.
 */
package app.card.details

import androidx.navigation.fragment.NavHostFragment
import app.card.Card
import app.fragment.navigateWithAnimations
import androidx.core.os.bundleOf
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

class NavigateToGooglePay(private val fragment: CardDetailsFragment) : (Card) -> Unit {

    override fun invoke(card: Card) {
        // The account number goes under "accountId", which is not the "account_number" key that
        // NavigateToPin uses for the same value.
        NavHostFragment.findNavController(fragment)
            .navigateWithAnimations(
                R.id.feature_card_google_pay_graph, bundleOf(
                    Pair("cardId", card.cardId),
                    Pair("accountId", card.accountNumber)
                )
            )
    }
}
