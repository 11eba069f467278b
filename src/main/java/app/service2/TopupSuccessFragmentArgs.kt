/*
 * Args holder for the top-up success screen. fromBundle copies membershipPlanOrder out of the
 * incoming Bundle, or leaves it null when no such key was written.
 */
package app.service2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class TopupSuccessFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): TopupSuccessFragmentArgs {
            // Assigning the class loader comes before bundle.get, because that read is where the
            // stored order object is recreated.
            bundle.classLoader = TopupSuccessFragmentArgs::class.java.classLoader
            val __membershipPlanOrder: MembershipPlanOrder?
            if (bundle.containsKey("membershipPlanOrder")) {
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
                ) {
                    __membershipPlanOrder = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                } else {
                    throw UnsupportedOperationException(
                        MembershipPlanOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Absence is not an error here; null matches the constructor's own default.
                __membershipPlanOrder = null
            }
            return TopupSuccessFragmentArgs(
                membershipPlanOrder = __membershipPlanOrder
            )
        }
    }
}
