/*
 * Navigation action that carries a country and a flow type to the option-reason destination. The
 * arguments bundle is rebuilt on every read. Each value is stored under its own key as Parcelable
 * if its class implements that, otherwise as Serializable, and an exception is thrown if neither
 * applies.
 */
package app.calrator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow

data class ToRenbeTorOptionReasonArgs(
    val country: Country,
    val tinType: CalraTorFlow
) : NavDirections {
    override val actionId: Int get() = R.id.toRenbeTorOptionReasonFragment
    override val arguments: Bundle get() {
        return Bundle().apply {
            // The class check runs before the value check, so Parcelable wins when a type has both
            // interfaces, and the cast then cannot fail.
            if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                putParcelable("country", this@ToRenbeTorOptionReasonArgs.country as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                putSerializable("country", this@ToRenbeTorOptionReasonArgs.country as Serializable)
            } else {
                // Reading arguments throws here instead of returning a partial bundle.
                throw UnsupportedOperationException(Country::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The same order is used for tinType.
            if (Parcelable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
                putParcelable("tinType", this@ToRenbeTorOptionReasonArgs.tinType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
                putSerializable("tinType", this@ToRenbeTorOptionReasonArgs.tinType as Serializable)
            } else {
                throw UnsupportedOperationException(CalraTorFlow::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String =
        "ToRenbeTorOptionReasonFragment(country=$country, tinType=$tinType)"
}
