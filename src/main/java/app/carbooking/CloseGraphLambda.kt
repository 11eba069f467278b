/*
 * Navigates the booking fragment along the closeGraph action whenever invoked, passing no
 * arguments and ignoring the Unit parameter.
 */
package app.carbooking

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.booking.CarBookingFragment

internal class CloseGraphLambda(private val fragment: CarBookingFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.closeGraph))
    }
}
