/*
 * Opens the FAQ screen from the transaction details fragment; the Unit input carries no data, and
 * no arguments are passed.
 */
package feature.transactiondetails

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2

internal class OpenFaqHandler(private val fragment :TransactionDetailsFragmentV2) :
    Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toFaqFragment))
    }
}
