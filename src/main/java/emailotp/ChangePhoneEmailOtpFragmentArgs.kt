/*
 * Turns a navigation Bundle into typed arguments that require a non-null "otpId" string.
 */
package emailotp

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePhoneEmailOtpFragmentArgs constructor(
    val otpId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePhoneEmailOtpFragmentArgs {
            return create(bundle)
        }

        fun create(bundle: Bundle): ChangePhoneEmailOtpFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents.
            bundle.classLoader = ChangePhoneEmailOtpFragmentArgs::class.java.classLoader
            val containsKey = bundle.containsKey("otpId")

            // An absent key fails here. A key that is present but holds null fails on the next
            // check.
            if (!containsKey) {
                throw IllegalArgumentException(
                    "Required argument \"otpId\" is missing and does not have an android:defaultValue"
                )
            }
            val otpId = bundle.getString("otpId")
                ?: throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")

            return ChangePhoneEmailOtpFragmentArgs(otpId)
        }
    }
}
