/*
 * Holds the email argument of the email-exists screen and rebuilds it from a navigation Bundle.
 */
package email

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailExistsFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailExistsFragmentArgs {
            bundle.classLoader = EmailExistsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are told apart: each throws
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return EmailExistsFragmentArgs(email)
        }
    }
}
