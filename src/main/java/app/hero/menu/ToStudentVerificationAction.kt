/*
 * Navigation directions to student verification. They pair R.id.toStudentVerification with a
 * Bundle holding only the plan type, under the key membershipPlanType.
 */
package app.hero.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToStudentVerificationAction(val membershipPlanType: MembershipPlanType) : NavDirections {
    override val actionId: Int = R.id.toStudentVerification

    override val arguments: Bundle
        get() {
            val args = Bundle()
            // Same check as ToPlanSelectionAction: Parcelable first, then Serializable, which
            // covers enums. Otherwise it throws UnsupportedOperationException, but only when
            // arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                args.putParcelable("membershipPlanType", this.membershipPlanType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                args.putSerializable("membershipPlanType", this.membershipPlanType as Serializable?)
            } else {
                throw UnsupportedOperationException("${MembershipPlanType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return args
        }

    override fun toString(): String = "ToStudentVerification(membershipPlanType=$membershipPlanType)"
}
