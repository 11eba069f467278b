/*
 * Navigation directions to the booking destination. Both ids are optional and are written to a new
 * Bundle under "placeId" and "carId" on every read of arguments.
 */
package tnc

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToBookingAction(
  public val placeId: String? = null,
  public val carId: String? = null) : NavDirections {
  public override val actionId: Int
    get() = R.id.toBooking

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null id is still stored, so the key is present with a null value.
      result.putString("placeId", this.placeId)
      result.putString("carId", this.carId)
      return result
    }

  public override fun toString(): String = "ToBooking(placeId=$placeId, carId=$carId)"
}
