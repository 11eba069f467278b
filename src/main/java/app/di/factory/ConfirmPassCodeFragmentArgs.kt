/*
 * Reads the confirm-passcode screen's required passCode argument from a Bundle into a typed
 * holder. fromBundle throws IllegalArgumentException when the key is missing or its value is null.
 * It throws UnsupportedOperationException when PassCode is neither Parcelable nor Serializable.
 */
package app.di.factory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.auth.PassCode

data class ConfirmPassCodeFragmentArgs(
    val passCode: PassCode
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPassCodeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // PassCode object can be unmarshalled.
            bundle.setClassLoader(ConfirmPassCodeFragmentArgs::class.java.classLoader)
            val __passCode: PassCode?
            if (bundle.containsKey("passCode")) {
                // The check is made on the class, not on the stored value, so every call takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(PassCode::class.java) || Serializable::class.java.isAssignableFrom(PassCode::class.java)) {
                    __passCode = bundle.get("passCode") as PassCode?
                } else {
                    throw UnsupportedOperationException(PassCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__passCode == null) {
                    throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
            }
            return ConfirmPassCodeFragmentArgs(__passCode)
        }
    }
}
