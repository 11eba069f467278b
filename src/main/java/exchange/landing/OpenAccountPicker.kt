/*
 * Opens the account picker navigation graph from the exchange screen with the new-flow animations.
 * Its arguments ask the picker to show balances and set its tag to null.
 */
package exchange.landing

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class OpenAccountPicker(private val fragment: ExchangeFragment) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data, so every call performs the same navigation.
     */
    override fun invoke(value: Unit) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_account_picker_graph,
            bundleOf(
                "AccountsDialog.showBalance" to true,
                "AccountsDialog.tag" to null
            ),
            navOptions {
                // The enter and exit pair animates pushing the picker; popEnter and popExit
                // animate returning to this screen.
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            }
        )
    }
}
