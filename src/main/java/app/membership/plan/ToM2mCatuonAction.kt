/*
 * Navigation directions for the toM2mCatuon action, carrying one plan type under
 * membershipPlanType, the key PlanDetailsFragmentArgs parses.
 */
package app.membership.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable

data class ToM2mCatuonAction(
    val planType: MembershipPlanType,
) : NavDirections {
    override val actionId: Int get() = R.id.toM2mCatuon

    /**
     * The Bundle is built on each read. The plan type is stored as Parcelable if its class
     * implements that, otherwise as Serializable. A class that is neither throws
     * UnsupportedOperationException when arguments is read, not at construction.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                putParcelable("membershipPlanType", this@ToM2mCatuonAction.planType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                putSerializable("membershipPlanType", this@ToM2mCatuonAction.planType)
            } else {
                throw UnsupportedOperationException(
                    MembershipPlanType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    /**
     * This prints the bundle key name rather than the property name.
     */
    override fun toString(): String = "ToM2mCatuon(membershipPlanType=$planType)"
}
