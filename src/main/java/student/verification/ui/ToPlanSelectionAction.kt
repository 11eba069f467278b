/*
 * Navigation directions to plan selection, carrying a membership plan type and a flag for whether
 * to go on to details.
 */
package student.verification.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToPlanSelectionAction(
    val membershipPlanType: MembershipPlanType,
    val transitToDetails: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.toPlanSelection

    override val arguments: Bundle get() {
        val result = Bundle()
        // The storage is chosen at runtime, Parcelable first and then Serializable. An enum type
        // takes the Serializable branch because java.lang.Enum implements Serializable, and a type
        // that is neither throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            result.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            result.putSerializable("membershipPlanType", this.membershipPlanType as Serializable)
        } else {
            throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is stored under the key isTransitToDetails, not under the property name.
        result.putBoolean("isTransitToDetails", this.transitToDetails)
        return result
    }

    override fun toString(): String =
        "ToPlanSelection(membershipPlanType=$membershipPlanType, isTransitToDetails=$transitToDetails)"
}
