/*
 * Rebuilds the optional membershipPlanOrder navigation argument for the ask-top-up screen from a
 * Bundle. A missing key gives null. The class check means an unsupported type fails whenever the
 * key exists.
 */
package app.service2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class CardAskTopupFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): CardAskTopupFragmentArgs {
            // The class loader is set before reading so the bundle can restore the app's own
            // MembershipPlanOrder class.
            bundle.classLoader = CardAskTopupFragmentArgs::class.java.classLoader
            val __membershipPlanOrder: MembershipPlanOrder?
            if (bundle.containsKey("membershipPlanOrder")) {
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
                ) {
                    // A stored null passes this cast because the target type is nullable.
                    __membershipPlanOrder = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                } else {
                    throw UnsupportedOperationException(
                        MembershipPlanOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __membershipPlanOrder = null
            }
            return CardAskTopupFragmentArgs(
                membershipPlanOrder = __membershipPlanOrder
            )
        }
    }
}
