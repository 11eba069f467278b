/*
 * Holds the two navigation arguments, passCode and identificationId, and rebuilds them from a
 * Bundle. fromBundle needs both keys: a missing key and a key mapped to null each raise
 * IllegalArgumentException, so a built instance never holds null.
 */
package milarix

import android.os.Bundle
import androidx.navigation.NavArgs

data class MilaRixFragmentArgs(
    val passCode: String,
    val identificationId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MilaRixFragmentArgs {
            // Set before the first read so the bundle unpacks its contents with this class's
            // loader.
            bundle.setClassLoader(MilaRixFragmentArgs::class.java.classLoader)
            // For example, a bundle with passCode "1234" but no identificationId key passes this
            // check and still fails at the second one.
            val passCode: String =
                if (bundle.containsKey("passCode")) {
                    bundle.getString("passCode")
                        ?: throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
                }

            val identificationId: String =
                if (bundle.containsKey("identificationId")) {
                    bundle.getString("identificationId")
                        ?: throw IllegalArgumentException("Argument \"identificationId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"identificationId\" is missing and does not have an android:defaultValue")
                }

            return MilaRixFragmentArgs(
                passCode,
                identificationId
            )
        }
    }
}
