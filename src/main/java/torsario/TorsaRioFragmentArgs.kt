/*
 * Holds the one required Country navigation argument and rebuilds it from a Bundle. Equality,
 * hashing and toString depend on country alone. fromBundle throws when the key is missing, when
 * its value is null, or when Country is neither Parcelable nor Serializable.
 */
package torsario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.country.Country

class TorsaRioFragmentArgs(
  val country: Country
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The classes must match exactly, so an instance of a different class never compares equal
    // even when the countries match.
    if (other == null || this::class != other::class) return false

    other as TorsaRioFragmentArgs

    if (country != other.country) return false

    return true
  }
  /**
   * Consistent with equals: arguments with equal countries give equal hashes.
   */
  override fun hashCode(): Int {
    var result = country.hashCode()
    return result
  }
  override fun toString(): String {
    return "TorsaRioFragmentArgs(country=$country)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorsaRioFragmentArgs {
      // Set before reading so that the bundle resolves the stored Country class with this class's
      // loader.
      bundle.classLoader = TorsaRioFragmentArgs::class.java.classLoader
      val __country : Country?
      if (bundle.containsKey("country")) {
        // The check is made on the Country class itself, not on the stored value. The cast then
        // applies to whatever object sits under the key.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
            Serializable::class.java.isAssignableFrom(Country::class.java)) {
          __country = bundle.get("country") as Country?
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key, though with
        // its own message.
        if (__country == null) {
          throw IllegalArgumentException(
              "Argument \"country\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so the caller must always put "country" into the bundle.
        throw IllegalArgumentException("Required argument \"country\" is missing and does " +
            "not have an android:defaultValue")
      }
      return TorsaRioFragmentArgs(__country)
    }
  }
}
