package app.carbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToErrorDialog(
  public val errorMessageResId: Int,
) : NavDirections {
  public override fun getActionId(): Int = R.id.toErrorDialog

  /**
   * Puts the string resource id under "errorMessageResId", e.g. the driver-cancellation message.
   */
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("errorMessageResId", this.errorMessageResId)
    return result
  }
}
