/*
 * Holds the otp id argument for the change-address OTP screen and rebuilds it from a navigation
 * Bundle. A bundle without the "otpId" key, or with a null value under it, throws
 * IllegalArgumentException, so callers get either a non-null id or an exception.
 */
package changeaddress.otp

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChangeAddressOtpFragmentArgs(
    val otpId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeAddressOtpFragmentArgs {
            bundle.classLoader = ChangeAddressOtpFragmentArgs::class.java.classLoader
            val __otpId : String?
            if (bundle.containsKey("otpId")) {
                __otpId = bundle.getString("otpId")
                if (__otpId == null) {
                    throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
            }
            return ChangeAddressOtpFragmentArgs(__otpId)
        }
    }
}
