/*
 * A function object for the refund details fragment that, on a Unit event, navigates to the same
 * FAQ destination as the main details screen. It uses navigateSafely with an action that carries
 * no arguments.
 */
package cashback.details

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.details.CashbackRefundDetailsFragment

internal class RefundFaqNavigationLambda(private val fragment: CashbackRefundDetailsFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toFaqFragment))
    }
}
