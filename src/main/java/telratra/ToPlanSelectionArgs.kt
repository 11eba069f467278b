/*
 * Navigation directions to plan selection. Each read of arguments packs the plan type and a
 * details flag into a new bundle.
 */
package telratra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToPlanSelectionArgs(
    val membershipPlanType: MembershipPlanType,
    val isTransitToDetails: Boolean
) : NavDirections {
    override val arguments: Bundle get() =
        Bundle().apply {
            when {
                // The plan type is stored as Parcelable when its class implements Parcelable, and
                // as Serializable otherwise. Kotlin enums are Serializable, so an enum that does
                // not implement Parcelable takes the second branch.
                Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) ->
                    putParcelable("membershipPlanType", membershipPlanType as Parcelable)
                Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java) ->
                    putSerializable("membershipPlanType", membershipPlanType as Serializable)
                else -> throw UnsupportedOperationException(MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isTransitToDetails", isTransitToDetails)
        }

    /**
     * The destination is fixed at R.id.toPlanSelection, whatever the argument values are.
     */
    override val actionId: Int get() = R.id.toPlanSelection

    override fun toString(): String =
        "ToPlanSelection(membershipPlanType=$membershipPlanType, isTransitToDetails=$isTransitToDetails)"
}
