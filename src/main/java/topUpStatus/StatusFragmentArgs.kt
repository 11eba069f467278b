/*
 * Typed holder for the one required navigation argument, result, with a factory that rebuilds it
 * from a Bundle and throws whenever the value is missing or unusable.
 */
package topUpStatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.money.StatusDialogResult

data class StatusFragmentArgs(
    val result: StatusDialogResult
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusFragmentArgs {
            // Set first so the bundle unparcels StatusDialogResult with this app's class loader.
            bundle.classLoader = StatusFragmentArgs::class.java.classLoader
            val __result : StatusDialogResult?
            if (bundle.containsKey("result")) {
                // Tests the StatusDialogResult type, not the value: a type that is neither
                // Parcelable nor Serializable goes to the UnsupportedOperationException branch.
                if (@Suppress("DEPRECATION") Parcelable::class.java.isAssignableFrom(StatusDialogResult::class.java)
                    || Serializable::class.java.isAssignableFrom(StatusDialogResult::class.java)) {
                    // A key present with a null value passes containsKey, so the check below is
                    // what keeps result non-null.
                    __result = bundle.get("result") as StatusDialogResult?
                    if (__result == null) {
                        throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(StatusDialogResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return StatusFragmentArgs(__result)
        }
    }
}
