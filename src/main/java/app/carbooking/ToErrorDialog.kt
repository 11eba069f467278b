/*
 * Navigation directions to the error dialog, carrying the message's string resource id.
 */
package app.carbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToErrorDialog(
  public val errorMessageResId: Int,
) : NavDirections {
  public override val actionId: Int get() = R.id.toErrorDialog

  /**
   * Builds a fresh Bundle on each access, storing the id as an Int under "errorMessageResId".
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("errorMessageResId", this.errorMessageResId)
    return result
  }
}
