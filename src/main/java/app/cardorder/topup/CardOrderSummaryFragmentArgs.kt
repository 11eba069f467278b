/*
 * Rebuilds the navigation argument that carries a MembershipPlanOrder from a Bundle and fails fast
 * when it cannot. fromBundle forwards to Factory.create, which sets the bundle's class loader,
 * requires the key, checks at runtime that MembershipPlanOrder is Parcelable or Serializable,
 * reads the value and rejects null, throwing a different exception for each failure.
 */
package app.cardorder.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class CardOrderSummaryFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardOrderSummaryFragmentArgs =
            Factory.create(bundle)
    }

    object Factory {

        @JvmStatic
        fun create(bundle: Bundle): CardOrderSummaryFragmentArgs {

            // The bundle needs this class's loader so that a parcelled MembershipPlanOrder can be
            // found and unpacked when it is read.
            bundle.setClassLoader(CardOrderSummaryFragmentArgs::class.java.classLoader)

            if (bundle.containsKey("membershipPlanOrder")) {
                val isParcelableOrSerializable =
                    Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) ||
                            Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)

                if (!isParcelableOrSerializable) {
                    throw UnsupportedOperationException("${MembershipPlanOrder::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast throws ClassCastException if the key holds another type, while a stored
                // null passes the cast and is rejected just below.
                val membershipPlanOrder: MembershipPlanOrder? =
                    bundle.get("membershipPlanOrder") as MembershipPlanOrder?

                if (membershipPlanOrder == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanOrder\" is marked as non-null but was passed a null value.")
                }

                return CardOrderSummaryFragmentArgs(membershipPlanOrder)
            } else {
                throw IllegalArgumentException("Required argument \"membershipPlanOrder\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
