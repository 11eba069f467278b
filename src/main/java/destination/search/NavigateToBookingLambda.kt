/*
 * Navigates from the search fragment to booking by pairing the chosen place id with the fragment's
 * car id in a ToBookingAction.
 */
package destination.search

import app.fragment.navigateSafely
import tech.prirelix.global.feature.tormero.destination.DestinationAddressSearchFragment

class NavigateToBookingLambda(
    private val fragment: DestinationAddressSearchFragment
) : (String) -> Unit {
    override fun invoke(placeId: String) {
        val carId = fragment.carId
        fragment.navigateSafely(ToBookingAction(placeId, carId))
    }
}
