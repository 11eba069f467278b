/*
 * Navigation directions to plan selection. They pair the action id R.id.toPlanSelection with a
 * Bundle holding the plan type and a details flag, built anew on each read of arguments.
 */
package app.hero.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToPlanSelectionAction(val membershipPlanType : MembershipPlanType, val transitToDetails : Boolean) : NavDirections {
    override val actionId: Int = R.id.toPlanSelection

    override val arguments: Bundle
        get() {
            val args = Bundle()
            // The plan type is stored as Parcelable if its class implements it, else as
            // Serializable. If neither applies, reading arguments throws
            // UnsupportedOperationException. An enum takes the Serializable branch, since every
            // Kotlin enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                args.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                args.putSerializable("membershipPlanType", this.membershipPlanType as Serializable?)
            } else {
                throw UnsupportedOperationException("${MembershipPlanType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // The key isTransitToDetails differs from the property name transitToDetails, and the
            // receiving side reads this key.
            args.putBoolean("isTransitToDetails", this.transitToDetails)
            return args
        }

    override fun toString(): String =
        "ToPlanSelection(membershipPlanType=$membershipPlanType, isTransitToDetails=$transitToDetails)"
}
