/*
 * Builds the customize-plan navigation arguments from a Bundle, where the membershipPlanOrder
 * entry is optional and defaults to null.
 */
package app.plan.customize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import java.io.Serializable

/**
 * Navigation arguments of CustomizePlanFragment
 */
data class CustomizePlanFragmentArgs(
    val membershipPlanOrder: MembershipPlanOrder? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomizePlanFragmentArgs {
            // The class loader is set so that a parcelled or serialized order can be rebuilt with
            // app classes.
            bundle.setClassLoader(CustomizePlanFragmentArgs::class.java.classLoader)
            val membershipPlanOrder = if (bundle.containsKey("membershipPlanOrder")) {
                when {
                    // The check is on the type, not on the stored value: if the type implements
                    // neither interface, any present key throws.
                    Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) || 
                    Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) -> {
                        // A key stored with a null value also gives null, through the nullable
                        // cast.
                        bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            "${MembershipPlanOrder::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            } else {
                // When the key is absent, the order is null rather than an error.
                null
            }
            return CustomizePlanFragmentArgs(membershipPlanOrder = membershipPlanOrder)
        }
    }
}
