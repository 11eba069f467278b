/*
 * Reads the change-email screen's required identificationToken from a navigation Bundle and throws
 * IllegalArgumentException if it is missing or null.
 */
package app.changeemail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeEmailFragmentArgs(
    val identificationToken: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailFragmentArgs {
            val __identificationToken: String?
            bundle.setClassLoader(ChangeEmailFragmentArgs::class.java.classLoader)
            // Key presence and a non-null value are checked separately, so each failure gets its
            // own message.
            if (bundle.containsKey("identificationToken")) {
                __identificationToken = bundle.getString("identificationToken")
                if (__identificationToken == null) {
                    throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
            return ChangeEmailFragmentArgs(__identificationToken)
        }
    }
}
