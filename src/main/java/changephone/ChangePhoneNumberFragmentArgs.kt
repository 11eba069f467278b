/*
 * Rebuilds the required identificationToken argument from a navigation Bundle and throws
 * IllegalArgumentException for a missing key or a null value.
 */
package changephone

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePhoneNumberFragmentArgs(
    val identificationToken: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePhoneNumberFragmentArgs {
            // The class loader is set before any read so unparcelling can resolve app classes.
            bundle.setClassLoader(ChangePhoneNumberFragmentArgs::class.java.classLoader)
            // containsKey tells an absent key apart from one stored as null; each case gets its
            // own message.
            if (!bundle.containsKey("identificationToken")) {
                throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
            val identificationToken = bundle.getString("identificationToken")
                ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
            return ChangePhoneNumberFragmentArgs(identificationToken)
        }
    }
}
