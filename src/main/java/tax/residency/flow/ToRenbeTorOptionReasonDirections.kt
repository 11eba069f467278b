/*
 * Navigation directions to the destination under R.id.toRenbeTorOptionReasonFragment, carrying a
 * country and a tax flow. Each read of arguments builds a new Bundle under the keys country and
 * tinType, which the receiving screen must read by those names. Two instances are equal when both
 * values are equal, and hashCode combines the same two values.
 */
package tax.residency.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow

public class ToRenbeTorOptionReasonDirections
public constructor(
    public val country: Country,
    public val tinType: CalraTorFlow,
) : NavDirections {
    public override
        val actionId: Int = R.id.toRenbeTorOptionReasonFragment

    public override
        val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not the runtime object, and Parcelable is
            // tried first, so a type that implements both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                result.putParcelable("country", country as Parcelable)
            }
            else
                if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    result.putSerializable("country", country as Serializable)
                }
                else {
                    // If neither interface is present, this throws when arguments is read, not at
                    // construction.
                    throw UnsupportedOperationException("${Country::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum.")

                }
            // The same rule applies to tinType, checked against CalraTorFlow even when a subclass
            // such as SecondaryTaxFlow is passed.
            if (Parcelable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
                result.putParcelable("tinType", tinType as Parcelable)
            }
            else
                if (Serializable::class.java.isAssignableFrom(CalraTorFlow::class.java)) {
                    result.putSerializable("tinType", tinType as Serializable)
                }
                else {
                    throw UnsupportedOperationException("${CalraTorFlow::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum.")

                }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToRenbeTorOptionReasonDirections) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (tinType != other.tinType) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = country.hashCode()
        // Uses the 31 multiplier so that equal directions give equal hashes, matching equals.
        result = 31 * result + tinType.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ToRenbeTorOptionReasonFragment(" +
                "country=$country" +
                ", tinType=$tinType" +
                ")"
    }
}
