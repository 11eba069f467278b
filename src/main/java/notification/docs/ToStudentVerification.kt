/*
 * Navigation directions to the student verification destination, which put the membership plan
 * type into the argument bundle under the key membershipPlanType.
 */
package notification.docs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class ToStudentVerification(
    val membershipPlanType: MembershipPlanType
) : NavDirections {

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // The check runs on the class, not the value: Parcelable is tried before Serializable, an
        // enum passes the Serializable branch, and a type implementing neither makes every read
        // throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            putParcelable("membershipPlanType", membershipPlanType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
            putSerializable("membershipPlanType", membershipPlanType as Serializable)
        } else {
            throw UnsupportedOperationException(
                MembershipPlanType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    override val actionId: Int get() = R.id.toStudentVerification
}
