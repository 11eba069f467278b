/*
 * Rebuilds the booking screen's optional place and car ids from a navigation Bundle, reading each
 * key on its own.
 */
package app.carbooking

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CarBookingFragmentArgs(
  public val placeId: String? = null,
  public val carId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CarBookingFragmentArgs {
      // The class loader is set before any value is read.
      bundle.setClassLoader(CarBookingFragmentArgs::class.java.classLoader)
      val __placeId : String?
      if (bundle.containsKey("placeId")) {
        __placeId = bundle.getString("placeId")
      } else {
        __placeId = null
      }
      val __carId : String?
      if (bundle.containsKey("carId")) {
        __carId = bundle.getString("carId")
      } else {
        __carId = null
      }
      return CarBookingFragmentArgs(__placeId, __carId)
    }
  }
}
