/*
 * Rebuilds the change-phone OTP screen's four required string arguments from a navigation Bundle.
 * fromBundle delegates to ArgsParser.parse, which reads phoneNumber, phoneCode, otpId and
 * identificationToken in that order. Parsing throws IllegalArgumentException at the first key that
 * is absent or holds null, so a successful result always carries all four non-null values.
 */
package phone

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args Data class
 */
data class ChangePhoneOtpFragmentArgs(
  val phoneNumber: String,
  val phoneCode: String,
  val otpId: String,
  val identificationToken: String
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangePhoneOtpFragmentArgs = ArgsParser.parse(bundle)
  }

  object ArgsParser {
    fun parse(bundle: Bundle): ChangePhoneOtpFragmentArgs {
      // The bundle's class loader is set to this class's loader before the first lookup.
      // containsKey separates a key that was never put from one put with a null value, which the
      // following check rejects with its own message.
      if (!bundle.apply { classLoader = ChangePhoneOtpFragmentArgs::class.java.classLoader }.containsKey("phoneNumber")) {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val phoneNumber: String = bundle.getString("phoneNumber") ?: throw IllegalArgumentException(
        "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
      )

      if (!bundle.containsKey("phoneCode")) {
        throw IllegalArgumentException("Required argument \"phoneCode\" is missing and does not have an android:defaultValue")
      }
      val phoneCode: String = bundle.getString("phoneCode") ?: throw IllegalArgumentException(
        "Argument \"phoneCode\" is marked as non-null but was passed a null value."
      )

      if (!bundle.containsKey("otpId")) {
        throw IllegalArgumentException("Required argument \"otpId\" is missing and does not have an android:defaultValue")
      }
      val otpId: String = bundle.getString("otpId") ?: throw IllegalArgumentException(
        "Argument \"otpId\" is marked as non-null but was passed a null value."
      )

      if (!bundle.containsKey("identificationToken")) {
        throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
      }
      val identificationToken: String = bundle.getString("identificationToken")
        ?: throw IllegalArgumentException(
            "Argument \"identificationToken\" is marked as non-null but was passed a null value."
          )

      // Reached only after all four checks pass; a bundle lacking otpId, for example, throws
      // before here.
      return ChangePhoneOtpFragmentArgs(phoneNumber, phoneCode, otpId, identificationToken)
    }
  }
}
