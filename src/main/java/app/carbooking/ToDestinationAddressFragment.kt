/*
 * Navigation directions to the destination-address screen, carrying the chosen car id.
 */
package app.carbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToDestinationAddressFragment(
  public val carId: String,
) : NavDirections {
  public override val actionId: Int get() = R.id.toDestinationAddressFragment

  /**
   * Builds a new Bundle on each read, with carId stored under the key "carId".
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("carId", this.carId)
    return result
  }
}
