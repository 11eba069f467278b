/*
 * Navigation arguments for the reactivate-plan dialog. fromBundle reads a required, non-null plan
 * type from the key plan.
 */
package app.membership.applylimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable

data class ReactivatePlanDialogArgs(
    val plan: MembershipPlanType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReactivatePlanDialogArgs {
            // The class loader is set first so that the plan value stored in the bundle can be
            // unpacked with this class's loader.
            bundle.setClassLoader(ReactivatePlanDialogArgs::class.java.classLoader)
            val __plan : MembershipPlanType?
            if (bundle.containsKey("plan")) {
                // The type is checked reflectively before the value is read, and an enum type
                // passes because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                    __plan = bundle.get("plan") as MembershipPlanType?
                    if (__plan == null) {
                        throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key throws here and a null value throws above, both as
                // IllegalArgumentException, so the constructor always receives a plan.
                throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
            }
            return ReactivatePlanDialogArgs(__plan)
        }
    }
}
