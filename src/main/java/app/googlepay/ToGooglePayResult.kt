/*
 * Describes the navigation action to the Google Pay result screen, packing the add-card result
 * into a Bundle under the key "result".
 */
package app.googlepay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult

data class ToGooglePayResult(
    val result: AddCardGooglePayResult,
) : NavDirections {
    override val actionId: Int get() = R.id.toGooglePayResult

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a result type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddCardGooglePayResult::class.java)) {
            result.putParcelable("result", this.result as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddCardGooglePayResult::class.java)) {
            result.putSerializable("result", this.result as Serializable)
        } else {
            // The check is on the declared class rather than the instance, so this throws each
            // time arguments is read if the type implements neither interface.
            throw UnsupportedOperationException(AddCardGooglePayResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
