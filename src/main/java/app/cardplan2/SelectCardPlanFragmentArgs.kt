/*
 * Holds the plan-selection screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when membershipPlanType is missing or null, and
 * isTransitToDetails defaults to false when absent. equals and hashCode compare both fields, so
 * instances built from matching bundles are equal.
 */
package app.cardplan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class SelectCardPlanFragmentArgs(
    val membershipPlanType: MembershipPlanType,
    val isTransitToDetails: Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCardPlanFragmentArgs) return false

        val that = other

        if (membershipPlanType != that.membershipPlanType) return false
        return isTransitToDetails == that.isTransitToDetails
    }


    override fun hashCode(): Int {
        var result = membershipPlanType.hashCode()
        // The flag adds 1 or 0 to 31 times the type hash, so a type hashing to 2 gives 63 when
        // true and 62 when false.
        result = 31 * result + if (isTransitToDetails) 1 else 0
        return result
    }


    override fun toString(): String {
        return "SelectCardPlanFragmentArgs(" +
                "membershipPlanType=" +
                membershipPlanType +
                ", isTransitToDetails=" +
                isTransitToDetails +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCardPlanFragmentArgs {
            // The class loader is set before reading, so Parcelable or Serializable values in the
            // bundle resolve to this app's classes.
            bundle.setClassLoader(SelectCardPlanFragmentArgs::class.java.classLoader)
            val membershipPlanType: MembershipPlanType?
            if (bundle.containsKey("membershipPlanType")) {
                // The value is read only if MembershipPlanType implements Parcelable or
                // Serializable; otherwise fromBundle throws UnsupportedOperationException. Kotlin
                // enums pass because they are Serializable.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) || Serializable::class.java.isAssignableFrom(
                        MembershipPlanType::class.java
                    )
                ) {
                    membershipPlanType = bundle.get("membershipPlanType") as MembershipPlanType?
                } else {
                    throw UnsupportedOperationException(
                        MembershipPlanType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (membershipPlanType == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
            }
            val isTransitToDetails: Boolean
            if (bundle.containsKey("isTransitToDetails")) {
                isTransitToDetails = bundle.getBoolean("isTransitToDetails")
            } else {
                isTransitToDetails = false
            }
            return SelectCardPlanFragmentArgs(membershipPlanType, isTransitToDetails)
        }
    }
}
