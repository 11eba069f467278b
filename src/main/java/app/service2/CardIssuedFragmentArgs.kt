/*
 * Turns a Bundle into CardIssuedFragmentArgs, reading membershipPlanOrder under the same key that
 * ToAskTopup writes. It defaults to null when the key is absent.
 */
package app.service2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class CardIssuedFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): CardIssuedFragmentArgs {
            // Gives the bundle this module's class loader, which it uses to rebuild
            // MembershipPlanOrder from its stored form.
            bundle.classLoader = CardIssuedFragmentArgs::class.java.classLoader
            val __membershipPlanOrder: MembershipPlanOrder?
            if (bundle.containsKey("membershipPlanOrder")) {
                // The check looks at the declared type, not the value, so it gives the same answer
                // on every call. Only an unsupported type ever reaches the throw.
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
                __membershipPlanOrder = null
            }
            return CardIssuedFragmentArgs(
                membershipPlanOrder = __membershipPlanOrder
            )
        }
    }
}
