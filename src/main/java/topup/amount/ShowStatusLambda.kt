/*
 * Navigates to whatever destination the AmountEvent carries, so each subtype goes through without
 * a when.
 */
package topup.amount

import app.fragment.navigateSafely
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowStatusLambda(private val fragment: AmountFragment)
    : Function1<AmountEvent, Unit> {
    override operator fun invoke(event: AmountEvent) {
        fragment.navigateSafely(event.navDirections)
    }
}
