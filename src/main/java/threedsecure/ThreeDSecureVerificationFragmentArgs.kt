/*
 * Reads the required ThreeDSVerification argument of the 3-D Secure screen from a navigation
 * Bundle, with the same order of checks as the TIN option arguments: key present, type storable in
 * a Bundle, value not null.
 */
package threedsecure

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

data class ThreeDSecureVerificationFragmentArgs(
    val threeDSVerification: ThreeDSVerification
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreeDSecureVerificationFragmentArgs {
            // The class loader is set before the value is read, so the ThreeDSVerification object
            // is unparcelled with this app's classes.
            bundle.classLoader = ThreeDSecureVerificationFragmentArgs::class.java.classLoader
            // A missing key fails with IllegalArgumentException.
            if (!bundle.containsKey("threeDSVerification")) {
                throw IllegalArgumentException("Required argument \"threeDSVerification\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ThreeDSVerification::class.java) &&
                !Serializable::class.java.isAssignableFrom(ThreeDSVerification::class.java)
            ) {
                throw UnsupportedOperationException(
                    ThreeDSVerification::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null fails with IllegalArgumentException; a value of another type fails on
            // the cast.
            val threeDSVerification = bundle.get("threeDSVerification") as ThreeDSVerification?
                ?: throw IllegalArgumentException("Argument \"threeDSVerification\" is marked as non-null but was passed a null value.")
            return ThreeDSecureVerificationFragmentArgs(threeDSVerification)
        }
    }
}
