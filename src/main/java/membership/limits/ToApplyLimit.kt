/*
 * Describes navigation to the apply-limit destination with one sub-config. arguments builds a new
 * Bundle on each read and stores the sub-config under "subconfig". It is stored as a Parcelable if
 * its class implements Parcelable, otherwise as a Serializable. If the class implements neither,
 * it throws UnsupportedOperationException. Parcelable is checked first, so a class implementing
 * both is parcelled.
 */
package membership.limits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

data class ToApplyLimit(
    val subconfig: MembershipSubConfig
) : NavDirections {
    override val actionId: Int
        get() = R.id.toApplyLimit
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java)) {
                __result.putParcelable("subconfig", this.subconfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java)) {
                __result.putSerializable("subconfig", this.subconfig as Serializable)
            } else {
                throw UnsupportedOperationException(MembershipSubConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
