/*
 * Builds the same plan selection directions as ToPlanSelectionAction, with the same action id,
 * argument keys and toString text, so both reach one destination with identical bundles.
 */
package student.verification.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToPlanSelectionWithTypeAction(
    val membershipPlanType: MembershipPlanType,
    val transitToDetails: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.toPlanSelection

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check tests the declared class, not the value, so every instance takes the same
        // branch; a type that is neither Parcelable nor Serializable throws on each read of
        // arguments.
        if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            result.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            result.putSerializable("membershipPlanType", this.membershipPlanType as Serializable)
        } else {
            throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // transitToDetails is stored under the key isTransitToDetails.
        result.putBoolean("isTransitToDetails", this.transitToDetails)
        return result
    }

    override fun toString(): String =
        "ToPlanSelection(membershipPlanType=$membershipPlanType, isTransitToDetails=$transitToDetails)"
}
