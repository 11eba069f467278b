/*
 * Describes navigation to the status destination, carrying one StatusDialogResult that is stored
 * in the Bundle under the key result.
 */
package topup.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.StatusDialogResult

public data class ToStatusDirections(
  public val result: StatusDialogResult
) : NavDirections {
  public override val actionId: Int = R.id.to_status

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      // This local Bundle shadows the result property, so the property is reached through
      // this.result below.
      val result = Bundle()
      // Parcelable is checked first, by declared class. A class implementing neither interface
      // makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(StatusDialogResult::class.java)) {
        result.putParcelable("result", this.result as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StatusDialogResult::class.java)) {
        result.putSerializable("result", this.result as Serializable)
      } else {
        throw UnsupportedOperationException(StatusDialogResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ToStatus(result=$result)"
}
