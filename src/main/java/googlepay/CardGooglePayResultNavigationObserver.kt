package googlepay

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.cards.google.pay.result.CardGooglePayResultFragment

/**
 * Closes the result screen and goes back to the card the wallet was opened for.
 */
class CardGooglePayResultNavigationObserver(
    private val fragment: CardGooglePayResultFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).popBackStack(tech.prirelix.global.R.id.cardGooglePayFragment, true)
    }
}
