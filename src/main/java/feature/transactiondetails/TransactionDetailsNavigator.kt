/*
 * Hands each received directions object to navigateSafely on the transaction details fragment,
 * adding no arguments or options of its own.
 */
package feature.transactiondetails

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragment

internal class TransactionDetailsNavigator(private val fragment: TransactionDetailsFragment) :
    Function1<NavDirections, Unit> {

    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
