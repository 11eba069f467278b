/*
 * Navigation directions to booking: the toBooking action id plus a bundle holding placeId and
 * carId.
 */
package destination.search

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToBookingAction(
  val placeId: String? = null,
  val carId: String? = null
) : NavDirections {
  override val actionId: Int get() = R.id.toBooking

  /**
   * Builds a new Bundle on every read, and a null id is still stored under its key as null.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("placeId", this.placeId)
    result.putString("carId", this.carId)
    return result
  }

  override fun toString(): String = "ToBooking(placeId=$placeId, carId=$carId)"
}
