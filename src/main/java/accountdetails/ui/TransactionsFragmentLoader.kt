/*
 * Shows the transactions of the given account inside the details screen, using a fragment that the
 * controller builds from the account id.
 */
package accountdetails.ui

import models.Account
import tech.prirelix.global.R.id as Id
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Transactions fragment loader
class TransactionsFragmentLoader(
    private val fragment: AccountDetailsFragment
) : (Account) -> Unit {
    override fun invoke(account: Account) {
        val transactionsFragment =
            fragment.controller.createFragment(account.accountId)
        val childFragmentManager = fragment.childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // Replace removes whatever fragment already sits in transactionsFl, so loading another
        // account swaps the list rather than stacking a second one.
        transaction.replace(Id.transactionsFl, transactionsFragment, null)
        transaction.commit()
    }
}
