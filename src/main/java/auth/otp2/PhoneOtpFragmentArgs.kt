/*
 * Rebuilds the phone number and OTP token for the OTP screen from a navigation Bundle, and
 * requires both keys to be present and non-null.
 */
package auth.otp2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneOtpFragmentArgs(
    val phoneNumber: String,
    val otpToken: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneOtpFragmentArgs {
            // Setting the loader before any read lets the bundle unparcel with this class's class
            // loader.
            bundle.setClassLoader(PhoneOtpFragmentArgs::class.java.classLoader)
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __otpToken : String?
            if (bundle.containsKey("otpToken")) {
                __otpToken = bundle.getString("otpToken")
                if (__otpToken == null) {
                    throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
            }
            return PhoneOtpFragmentArgs(__phoneNumber, __otpToken)
        }
    }
}
