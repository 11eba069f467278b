/*
 * Holds the navigation argument itemId and rebuilds it from a Bundle, rejecting both a missing key
 * and a null string.
 */
package app.taltelio

import android.os.Bundle
import androidx.navigation.NavArgs

data class TalteLioArgs(val itemId: String) : NavArgs {

    override fun toString(): String = "TalteLioFragmentArgs(itemId=$itemId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TalteLioArgs {
            bundle.setClassLoader(TalteLioArgs::class.java.classLoader)
            // An absent key and a key present with a null value fail with different
            // IllegalArgumentException messages, so the two cases can be told apart.
            if (bundle.containsKey("itemId")) {
                val itemId: String? = bundle.getString("itemId")
                if (itemId != null) {
                    return TalteLioArgs(itemId)
                } else {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
