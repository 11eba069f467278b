/*
 * Holds the three required string arguments for the email code screen and rebuilds them from a
 * navigation Bundle. fromBundle checks email, then otpToken, then identificationToken, and stops
 * at the first one that is missing or null by throwing IllegalArgumentException. No argument has a
 * default value, so the bundle must carry all three keys with non-null strings.
 */
package app.zalnebex

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalneBexFragmentArgs(
    val email: String,
    val otpToken: String,
    val identificationToken: String,
) : NavArgs {

    companion object ArgsParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalneBexFragmentArgs {
            // Sets this class's loader on the bundle before any read, so stored values are
            // unmarshalled with the app's class loader.
            bundle.setClassLoader(ZalneBexFragmentArgs::class.java.classLoader)
            // The containsKey check tells a missing key apart from a key stored with null, so each
            // case gets its own message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("otpToken")) {
                throw IllegalArgumentException("Required argument \"otpToken\" is missing and does not have an android:defaultValue")
            }
            val otpToken = bundle.getString("otpToken")
                ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("identificationToken")) {
                throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
            val identificationToken = bundle.getString("identificationToken")
                ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
            // Reached only after all three values have passed both checks.
            return ZalneBexFragmentArgs(email, otpToken, identificationToken)
        }
    }
}
