/*
 * Typed navigation arguments holding one non-null identificationId. fromBundle rebuilds it from a
 * Bundle and throws IllegalArgumentException on bad input.
 */
package passcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewPasscodeFragmentArgs(
    val identificationId: String
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : NewPasscodeFragmentArgs {

            bundle.setClassLoader(NewPasscodeFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are rejected separately, each with its own
            // message.
            if (!bundle.containsKey("identificationId")) throw IllegalArgumentException("Required argument \"identificationId\" is missing and does not have an android:defaultValue")

            val identificationId = bundle.getString("identificationId") ?: throw IllegalArgumentException("Argument \"identificationId\" is marked as non-null but was passed a null value.")

            return NewPasscodeFragmentArgs(identificationId)
        }
    }
}
