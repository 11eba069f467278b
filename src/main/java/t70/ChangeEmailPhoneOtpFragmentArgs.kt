/*
 * Carries the single otpId argument of the OTP screen and restores it from a Bundle. fromBundle
 * sets the bundle's class loader, then throws IllegalArgumentException when otpId is missing or
 * stored as null, so a returned instance always holds a non-null id.
 */
package t70

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeEmailPhoneOtpFragmentArgs(
  val otpId: String,
): NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailPhoneOtpFragmentArgs {
            // проверка наличия аргумента "otpId" в бандле
            if (!bundle.apply { classLoader = ChangeEmailPhoneOtpFragmentArgs::class.java.classLoader }.containsKey("otpId")) {
              throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
            }
            val otpId : String?
            otpId = bundle.getString("otpId")
            if (otpId == null) {
              throw IllegalArgumentException("Argument \"otpId\" is marked as non-null but was passed a null value.")
            }

            return ChangeEmailPhoneOtpFragmentArgs(otpId, )
        }
    }
}
