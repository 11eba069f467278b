/*
 * Describes navigation to the toRenbeTorFragment destination with a single country argument. It is
 * a NavDirections that supplies an action id and an argument bundle, and the bundle is built again
 * on each access. Equality and the hash depend only on the country, so two instances for the same
 * country are equal.
 */
package app.calrator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

/**
 * Directions to toRenbeTorFragment carrying the country argument.
 */
public class ToRenbeTorDirections(
  public val country: Country,
) : NavDirections {
  public override val actionId: Int = R.id.toRenbeTorFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs at runtime on Country's class. Parcelable is tried first, so a class
      // implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
        result.putParcelable("country", this.country as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
        result.putSerializable("country", this.country as Serializable)
      } else {
        // If Country is neither Parcelable nor Serializable, reading arguments throws instead of
        // returning a bundle.
        throw UnsupportedOperationException(Country::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToRenbeTorDirections) return false
    if (this.country != other.country) return false
    return true
  }

  public override fun hashCode(): Int {
    return country.hashCode()
  }

  public override fun toString(): String {
    return "ToRenbeTorFragment(country=$country)"
  }
}
