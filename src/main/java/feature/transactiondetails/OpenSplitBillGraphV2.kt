/*
 * Does the same navigation as OpenSplitBillGraph, but from TransactionDetailsFragmentV2. It opens
 * the split-the-bill creation graph with two string arguments and the in-flow enter, exit and pop
 * animations.
 */
package feature.transactiondetails

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2

internal class OpenSplitBillGraphV2(private val fragment: TransactionDetailsFragmentV2) :
    Function1<Pair<String, String>, Unit> {

    override fun invoke(params: Pair<String, String>) {

        // The pair's first value ends up under ACCOUNT_ID and its second under TRANSACTION_ID.
        val amount = params.first
        val transactionId = params.second

        // Uses the NavController found from this fragment rather than navigateSafely, so navigate
        // receives the graph id, bundle and options unchanged.
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_split_the_bill_create_graph,
                bundleOf(
                    "TRANSACTION_ID" to transactionId,
                    "ACCOUNT_ID" to amount
                ),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.in_flow_enter)
                    .setExitAnim(R.anim.in_flow_exit)
                    .setPopEnterAnim(R.anim.in_flow_pop_enter)
                    .setPopExitAnim(R.anim.in_flow_pop_exit)
                    .build()
            )
    }
}
