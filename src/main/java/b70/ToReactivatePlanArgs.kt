/*
 * Navigation directions that send a membership plan type to the reactivate-plan destination;
 * reading arguments builds a new Bundle holding the plan under the key "plan" each time.
 */
package b70

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable

data class ToReactivatePlanArgs(
        val plan: MembershipPlanType
) : NavDirections {
    override val actionId: Int get() = R.id.toReactivatePlan

    override val arguments: Bundle get() = Bundle().apply {
        // The check is made on the class, not the value, so every plan takes the same branch; a
        // type with neither interface throws here.
        if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            putParcelable("plan", plan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            putSerializable("plan", plan as Serializable)
        } else {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    override fun toString(): String = "ToReactivatePlan(plan=$plan)"

}
