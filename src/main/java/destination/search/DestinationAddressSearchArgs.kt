/*
 * Carries the car id for the destination search screen and rebuilds it from a navigation Bundle,
 * throwing IllegalArgumentException when the "carId" key is absent or holds null.
 */
package destination.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class DestinationAddressSearchArgs(
  val carId: String
) : NavArgs {
  override fun toString(): String = "DestinationAddressSearchFragmentArgs(carId=$carId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DestinationAddressSearchArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents.
      bundle.classLoader = DestinationAddressSearchArgs::class.java.classLoader
      val __carId : String?
      if (bundle.containsKey("carId")) {
        __carId = bundle.getString("carId")
        if (__carId == null) {
          throw IllegalArgumentException("Argument \"carId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
      }
      return DestinationAddressSearchArgs(__carId)
    }
  }
}
