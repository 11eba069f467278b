/*
 * Holds the identification token argument for the passcode rebind screen and rebuilds it from a
 * navigation Bundle, rejecting a bundle that lacks the token.
 */
package app.passcode3

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasscodeRebindFragmentArgs(
        val identificationToken: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasscodeRebindFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PasscodeRebindFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, so a successful result always holds a non-null token.
            return when {
                bundle.containsKey("identificationToken") -> {
                    val identificationToken: String? = bundle.getString("identificationToken")
                    if (identificationToken == null) {
                        throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
                    } else {
                        PasscodeRebindFragmentArgs(identificationToken)
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
