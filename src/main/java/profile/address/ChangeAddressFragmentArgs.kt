/*
 * Rebuilds this screen's navigation arguments from a Bundle, where identificationToken is
 * required. fromBundle throws IllegalArgumentException if that key is missing or holds null, and
 * otherwise wraps the string.
 */
package profile.address

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChangeAddressFragmentArgs(
  public val identificationToken: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangeAddressFragmentArgs {
      bundle.setClassLoader(ChangeAddressFragmentArgs::class.java.classLoader)
      val __identificationToken : String?
      if (bundle.containsKey("identificationToken")) {
        __identificationToken = bundle.getString("identificationToken")
        if (__identificationToken == null) {
          throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
      }
      return ChangeAddressFragmentArgs(__identificationToken)
    }
  }
}
