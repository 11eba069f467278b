/*
 * Shows the error dialog from the booking fragment with the cancelled-by-driver message whenever
 * invoked, ignoring the Unit argument.
 */
package app.carbooking

import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.booking.CarBookingFragment

internal class CancelledByDriverMessageLambda(private val fragment: CarBookingFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // ToErrorDialog passes the string resource id as an Int argument.
        fragment.navigateSafely(
            ToErrorDialog(
                R.string.tormeRo_label_cancelledByDriverMessage
            )
        )
    }
}
