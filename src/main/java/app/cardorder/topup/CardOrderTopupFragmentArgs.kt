/*
 * Rebuilds the top-up screen's arguments from a Bundle, reading an optional membership plan order
 * under the key membershipPlanOrder.
 */
package app.cardorder.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class CardOrderTopupFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardOrderTopupFragmentArgs {
            // The Bundle needs this class's loader to unmarshal the order type when it is read
            // below.
            bundle.setClassLoader(CardOrderTopupFragmentArgs::class.java.classLoader)
            val __membershipPlanOrder : MembershipPlanOrder?
            if (bundle.containsKey("membershipPlanOrder")) {
                // The check is on the order class itself, so a present key throws whenever the
                // type is neither Parcelable nor Serializable, even if the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
                    __membershipPlanOrder = bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                } else {
                    throw UnsupportedOperationException(MembershipPlanOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives a null order rather than an error.
                __membershipPlanOrder = null
            }
            return CardOrderTopupFragmentArgs(__membershipPlanOrder)
        }
    }
}
