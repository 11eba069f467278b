/*
 * Navigation direction for toOrderCardPlan that carries a MembershipPlanType under the key
 * "cardPlan". NotificationActionHandler builds it with STUDENT or M2M, and equality and hashing
 * depend on the plan alone.
 */
package app.notifications.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class ToOrderCardPlanArgs(val cardPlan:MembershipPlanType):NavDirections{
    override val actionId: Int get() = R.id.toOrderCardPlan
    override val arguments: Bundle get() {
            val result = Bundle()
            // The storage form is chosen from the class, not the value: Parcelable first, then
            // Serializable. Java enums are Serializable, so an enum plan type lands in the second
            // branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                result.putParcelable("cardPlan", this.cardPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                result.putSerializable("cardPlan", this.cardPlan as Serializable)
            } else {
                // Unlike RestartLandingAction, which silently leaves out an unsupported value,
                // this throws when arguments is read.
                throw UnsupportedOperationException(MembershipPlanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
    }
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ToOrderCardPlanArgs
            if (cardPlan != other.cardPlan) return false
            return true
        }
    override fun hashCode(): Int {
            var result = cardPlan.hashCode()
            return result
    }
    override fun toString(): String {
            return "ToOrderCardPlan(cardPlan=$cardPlan)"
        }
}
