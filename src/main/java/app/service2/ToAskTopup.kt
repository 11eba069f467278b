/*
 * Describes navigation along the toAskTopup action. Each read of arguments packs the optional
 * membershipPlanOrder into a fresh Bundle, so the destination's args class can read it back under
 * the same key.
 */
package app.service2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class ToAskTopup(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavDirections {
    override val actionId: Int get() = R.id.toAskTopup

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS", "DEPRECATION")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable. If the type is neither, the key is left out
        // rather than failing.
        if (Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
            result.putParcelable("membershipPlanOrder", this.membershipPlanOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
            result.putSerializable(
                "membershipPlanOrder",
                this.membershipPlanOrder as Serializable?
            )
        }
        return result
    }
}
