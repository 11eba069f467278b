/*
 * Handler for a Unit event that moves the fragment's navigation up one level with navigateUp.
 */
package app.card.details

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

class NavigateBack(private val fragment: CardDetailsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
