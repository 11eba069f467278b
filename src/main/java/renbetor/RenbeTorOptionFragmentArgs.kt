/*
 * Reads the arguments of the TIN option screen from a navigation Bundle: a required Country and a
 * required CalraTorFlow. Each argument goes through the same checks in order (key present, type
 * storable in a Bundle, value not null), and country is checked completely before tinType.
 */
package renbetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow

data class RenbeTorOptionFragmentArgs(
    val country: Country,
    val tinType: CalraTorFlow
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenbeTorOptionFragmentArgs {
            // The class loader is set before any get, so Country and CalraTorFlow are
            // unparcelled with this app's classes.
            bundle.classLoader = RenbeTorOptionFragmentArgs::class.java.classLoader
            // A missing key fails with IllegalArgumentException before any value is read.
            if (!bundle.containsKey("country")) {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value, so it fails only when Country
            // is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Country::class.java) &&
                !Serializable::class.java.isAssignableFrom(Country::class.java)
            ) {
                throw UnsupportedOperationException(
                    Country::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null fails here; a value of another type fails on
            // the cast with ClassCastException instead.
            val country = bundle.get("country") as Country?
                ?: throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")

            // Same checks as for country; when both keys are missing, the error names country,
            // because it is checked first.
            if (!bundle.containsKey("tinType")) {
                throw IllegalArgumentException("Required argument \"tinType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CalraTorFlow::class.java) &&
                !Serializable::class.java.isAssignableFrom(CalraTorFlow::class.java)
            ) {
                throw UnsupportedOperationException(
                    CalraTorFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val tinType = bundle.get("tinType") as CalraTorFlow?
                ?: throw IllegalArgumentException("Argument \"tinType\" is marked as non-null but was passed a null value.")

            // Both values are non-null here, matching the non-null properties.
            return RenbeTorOptionFragmentArgs(country, tinType)
        }
    }
}
