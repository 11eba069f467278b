/*
 * Builds a fragment from each emitted string through the fragment's factory and replaces whatever
 * is in the transactions container. The new fragment is tagged so setChildFragmentEnabled and
 * resetChildFragment can find it later.
 */
package app.home

import androidx.fragment.app.commit
import tech.prirelix.global.R

internal class TransactionFragmentAdder(
    private val fragment: HomeFragment
) : (String) -> Unit {
    override fun invoke(data: String) {
        val transactionsFragment = fragment.fragmentFactory.createFragment(data)
        fragment
            .childFragmentManager
            .commit {
                replace(
                    R.id.transactionsFl,
                    transactionsFragment,
                    HomeFragment.TRANSACTIONS_TAG
                )
            }
    }
}
