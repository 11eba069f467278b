/*
 * Navigation direction for toStudentVerification that carries a MembershipPlanType under
 * "cardPlan", with the same storage rules as ToOrderCardPlanArgs. NotificationActionHandler builds
 * it only with STUDENT, for both StudentVerifyClick and StudentPlanSelected.
 */
package app.notifications.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class ToStudentVerificationArgs(val cardPlan:MembershipPlanType):NavDirections{
    override val actionId: Int get() = R.id.toStudentVerification
    override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable takes priority over Serializable when the plan class implements both, so
            // the value is stored once under the single key.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                result.putParcelable("cardPlan", this.cardPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                result.putSerializable("cardPlan", this.cardPlan as Serializable)
            } else {
                // The exception is thrown each time arguments is read, not at construction,
                // because the check runs inside the getter.
                throw UnsupportedOperationException(MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
    }
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes means an instance of a different direction type with the
            // same plan is never equal to this one.
            if (other == null || this::class != other::class) return false
            other as ToStudentVerificationArgs
            if (cardPlan != other.cardPlan) return false
            return true
        }
    override fun hashCode(): Int {
            var result = cardPlan.hashCode()
            return result
    }
    override fun toString(): String {
            return "ToStudentVerification(cardPlan=$cardPlan)"
        }
}
