/*
 * Holds the required cardPlan navigation argument for the plan card order screen and rebuilds it
 * from a Bundle. fromBundle forwards to Factory.fromBundle24, which throws
 * IllegalArgumentException when the key is missing or its value is null, so any instance it
 * returns holds a non-null plan.
 */
package app.cardplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class OrderPlanCardFragmentArgs(val cardPlan: MembershipPlanType) : NavArgs {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OrderPlanCardFragmentArgs) return false
        if (cardPlan != o.cardPlan) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cardPlan.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderPlanCardFragmentArgs(cardPlan=$cardPlan)"
    }

    object Factory {
        fun fromBundle24(bundle: Bundle): OrderPlanCardFragmentArgs {
            val __cardPlan : MembershipPlanType?
            if (bundle.apply { classLoader = OrderPlanCardFragmentArgs::class.java.classLoader }.containsKey("cardPlan")) {
                // Kotlin enums are Serializable on the JVM, so an enum MembershipPlanType passes
                // this check; a type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException before the bundle is read.
                if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                    throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast accepts null, so a null value is caught by the check below rather than
                // by the cast; a value of another type throws ClassCastException here.
                __cardPlan = bundle.get("cardPlan") as MembershipPlanType?
                if (__cardPlan == null) {
                    throw IllegalArgumentException("Argument \"cardPlan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardPlan\" is missing and does not have an android:defaultValue")
            }
            return OrderPlanCardFragmentArgs(__cardPlan)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPlanCardFragmentArgs {
            return Factory.fromBundle24(bundle)
        }
    }
}
