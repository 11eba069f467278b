/*
 * Opens the transaction details graph from the given fragment. It takes an (accountId,
 * transactionId) pair and puts both values in the argument bundle under the keys "accountId" and
 * "transactionId".
 */
package ui.splitbill

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.fenberen.money.UsersAmountFragment

class TransactionDetailsNavigator(
    private val
    fragment: UsersAmountFragment,
) : Function1<Pair<String, String>, Unit> {
    override fun invoke(query: Pair<String, String>) {
        val (accountId, transactionId) = query
        // Single-top, together with popping back to the graph itself (non-inclusive), makes a
        // repeated call reuse an existing entry for the details graph instead of stacking a second
        // copy on the back stack.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_transaction_details_graph,
            bundleOf(
                "accountId" to accountId,
                "transactionId" to transactionId
            ),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.feature_transaction_details_graph, false)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
