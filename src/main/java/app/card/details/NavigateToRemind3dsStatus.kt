/*
 * Opens the 3DS reminder status graph and hands it the dialog parameters as a navigation argument,
 * with the new_flow animation set for entering, leaving and popping back.
 */
package app.card.details

import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters
import tech.prirelix.global.feature.cards.details.CardDetailsFragment

internal class NavigateToRemind3dsStatus(private val fragment: CardDetailsFragment) :
    (Remind3DSStatusDialogParameters) -> Unit {

    override fun invoke(parameters: Remind3DSStatusDialogParameters) {
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_card_remind_3ds_status_graph,
                bundleOf(Pair("CARD_3DS_RESULT", parameters)),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
    }
}
