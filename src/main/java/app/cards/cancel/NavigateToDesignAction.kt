/*
 * Navigates from the cancel-card dialog into the confirmation graph. It passes the chosen design
 * type under the "design" key and uses the new-flow enter, exit and pop animations.
 */
package app.cards.cancel

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.feature.cards.cancel.CancelCardConfirmationDialog

class NavigateToDesignAction(
    private val dialog: CancelCardConfirmationDialog
) : (CardDesignType) -> Unit {
    override fun invoke(type: CardDesignType) {
        // findNavController throws IllegalStateException if the dialog is not inside a
        // NavHostFragment's hierarchy.
        NavHostFragment.findNavController(dialog).navigate(
            R.id.feature_card_cancel_confirmation_graph,
            bundleOf("design" to type),
            NavOptions.Builder()
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
