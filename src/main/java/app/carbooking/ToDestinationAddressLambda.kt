package app.carbooking

import app.fragment.navigateSafely
import tech.prirelix.global.feature.tormero.booking.CarBookingFragment

internal class ToDestinationAddressLambda(
    private val fragment: CarBookingFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // carId must hold a non-null String here, or the cast throws.
        fragment.navigateSafely(ToDestinationAddressFragment(fragment.carId as String))
    }
}
