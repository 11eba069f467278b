package app.carbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToDestinationAddressFragment(
  public val carId: String,
) : NavDirections {
  public override fun getActionId(): Int = R.id.toDestinationAddressFragment

  /**
   * Puts carId under "carId"; unlike in CarBookingFragmentArgs, it is non-null here.
   */
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("carId", this.carId)
    return result
  }
}
