/*
 * Navigates the booking fragment to the cancel-ride dialog whenever invoked, ignoring the Unit
 * argument.
 */
package app.carbooking

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.booking.CarBookingFragment

internal class CancelRideDialogLambda(
    private val fragment: CarBookingFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The action-only directions carry just the action id, with no arguments.
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCancelRideDialog))
    }
}
