/*
 * A function object that, when invoked with Unit, sends the cashback details fragment to the FAQ
 * destination. It goes through navigateSafely with an action-only direction that carries no
 * arguments.
 */
package cashback.details

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.details.CashbackDetailsFragment

internal class FaqNavigationLambda(private val fragment: CashbackDetailsFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toFaqFragment))
    }
}
