/*
 * Navigation action to the edit-features destination. Its arguments Bundle carries the optional
 * order under membershipPlanOrder, the key that CardOrderTopupFragmentArgs.fromBundle reads.
 */
package app.cardorder.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class ToEditFeaturesDirections(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.toEditFeatures

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments.
            val result = Bundle()
            // Parcelable is tried before Serializable. If the type is neither, the key is left out
            // and fromBundle yields a null order.
            if (Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
                result.putParcelable("membershipPlanOrder", this.membershipPlanOrder as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
                result.putSerializable("membershipPlanOrder", this.membershipPlanOrder as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ToEditFeatures(membershipPlanOrder=$membershipPlanOrder)"
}
