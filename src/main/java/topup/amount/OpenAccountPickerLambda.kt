/*
 * Ignores its Unit argument and opens the account picker navigation graph from the fragment, with
 * the balance hidden, no tag and the new-flow animations.
 */
package topup.amount

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class OpenAccountPickerLambda(private val fragment: AmountFragment)
    : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        // Throws if the fragment is not hosted inside a NavHostFragment.
        val navController = NavHostFragment.findNavController(fragment)
        // The picker receives showBalance false and a null tag under these exact keys.
        val accountsDialogArgs = bundleOf(
            "AccountsDialog.showBalance" to false,
            "AccountsDialog.tag" to null
        )
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.new_flow_enter)
            .setExitAnim(R.anim.new_flow_exit)
            .setPopEnterAnim(R.anim.new_flow_pop_enter)
            .setPopExitAnim(R.anim.new_flow_pop_exit)
            .build()
        navController.navigate(
            R.id.feature_account_picker_graph,
            accountsDialogArgs,
            options
        )
    }
}
