/*
 * Navigation action to the customize destination. It packs a limit code and a plan type into the
 * argument Bundle under the keys limitCode and plan.
 */
package membership.limits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

public data class ToCustomizeAction(
    public val limitCode: String,
    public val plan: MembershipPlanType
) : NavDirections {
    override val actionId: Int
        get() = R.id.toCustomize

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("limitCode", this.limitCode)
            // The plan is stored as Parcelable when its type implements Parcelable, and otherwise
            // as Serializable. A JVM enum is Serializable, so an enum type takes the second path
            // unless it is also Parcelable. A type that is neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                result.putParcelable("plan", this.plan as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                    result.putSerializable("plan", this.plan as Serializable)
                } else {
                    throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }

    override fun toString(): String = "ToCustomize(limitCode=$limitCode, plan=$plan)"
}
