/*
 * Turns a navigation argument Bundle into a typed args object holding the pass code string.
 */
package app.biometric

import android.os.Bundle
import androidx.navigation.NavArgs

data class BiometricFragmentArgs(val passCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : BiometricFragmentArgs {
            // Set first so reads from the bundle use this class's loader.
            bundle.setClassLoader(BiometricFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null fail separately, each with
            // IllegalArgumentException.
            if (!bundle.containsKey("passCode")) {
                throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
            }
            val passCode = bundle.getString("passCode")
                ?: throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
            return BiometricFragmentArgs(passCode)
        }
    }
}
