/*
 * Bundles a Country and a CalraTorFlow as navigation arguments for the
 * toRenbeTorOptionReasonFragment action. Navigation reads actionId for the target and arguments
 * for the Bundle, which is rebuilt on every read under the keys country and tinType.
 */
package app.onboarding.calrator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow

data class ToRenbeTorOptionReasonDirections(
    val country: Country,
    val tinType: CalraTorFlow
) : NavDirections {

    // region NavDirections

    override val arguments: Bundle get() {
        val result = Bundle()
        // The checks test the declared class, not the runtime object. Country itself must
        // implement Parcelable, which is tried first, or Serializable; otherwise the getter
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
            result.putParcelable("country", country as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
            result.putSerializable("country", country as Serializable)
        } else {
            throw UnsupportedOperationException(
                Country::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The same rule applies to CalraTorFlow, so a PrimaryTaxFlow argument is judged by the
        // CalraTorFlow type alone.
        if (Parcelable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
            result.putParcelable("tinType", tinType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
            result.putSerializable("tinType", tinType as Serializable)
        } else {
            throw UnsupportedOperationException(
                CalraTorFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.toRenbeTorOptionReasonFragment

    // endregion

    override fun toString(): String =
        "ToRenbeTorOptionReasonFragment(country=$country, tinType=$tinType)"

}
