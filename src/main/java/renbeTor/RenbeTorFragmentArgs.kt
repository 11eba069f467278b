/*
 * Typed holder for the one required navigation argument, country, with a factory that reads it
 * back from a Bundle and throws whenever it cannot.
 */
package renbeTor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.country.Country

data class RenbeTorFragmentArgs(
    val country: Country
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenbeTorFragmentArgs {
            // Set before any read so the bundle unparcels Country with this app's class loader.
            bundle.classLoader = RenbeTorFragmentArgs::class.java.classLoader
            val __country : Country?
            if (bundle.containsKey("country")) {
                // Tests the Country type, not the value: a class that is neither Parcelable nor
                // Serializable goes to the UnsupportedOperationException branch.
                if (@Suppress("DEPRECATION") Parcelable::class.java.isAssignableFrom(Country::class.java) || Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    // A key present with a null value passes containsKey, so the check below is
                    // what keeps country non-null.
                    __country = bundle.get("country") as Country?
                    if (__country == null) {
                        throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Country::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            return RenbeTorFragmentArgs(__country)
        }
    }
}
