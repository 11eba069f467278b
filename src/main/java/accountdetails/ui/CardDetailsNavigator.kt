/*
 * Opens the card details navigation graph for a tapped card, passing its card id and account
 * number and using the new-flow animations for entering, leaving and popping back.
 */
package accountdetails.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import app.card.Card
import tech.prirelix.global.R
import tech.prirelix.global.R.id as Id
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Card details navigator
class CardDetailsNavigator(
    private val fragment: AccountDetailsFragment
) : (Card) -> Unit {
    override fun invoke(card: Card) {
        val cardId = card.cardId
        val accountNumber = card.accountNumber

        // The destination reads its arguments from a plain bundle, so the keys "cardId" and
        // "account_number" must match what it expects exactly.
        NavHostFragment.findNavController(fragment).navigate(
            Id.feature_card_details_graph,
            bundleOf(
                Pair("cardId", cardId),
                Pair("account_number", accountNumber)
            ),
            NavOptions.Builder()
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
