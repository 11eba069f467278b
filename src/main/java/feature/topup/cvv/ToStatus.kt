/*
 * A navigation action to the status destination that puts the dialog result into its argument
 * bundle under the key "result".
 */
package feature.topup.cvv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.StatusDialogResult

data class ToStatus(
        val result: StatusDialogResult,
) : NavDirections {
    override val actionId: Int = R.id.to_status
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared type, not the instance: Parcelable is tried first,
            // then Serializable, and if StatusDialogResult is neither, reading arguments throws
            // UnsupportedOperationException.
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
}
