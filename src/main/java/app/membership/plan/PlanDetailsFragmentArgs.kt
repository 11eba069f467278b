/*
 * Holds the plan details screen arguments and rebuilds them from a Bundle. fromBundle delegates to
 * the parser, which requires membershipPlanType and defaults shouldLeaveGraphOnBack to false.
 * StudentFlowNavigator and ToM2mCatuonAction write the same plan type key.
 */
package app.membership.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable

data class PlanDetailsFragmentArgs(
    val membershipPlanType: MembershipPlanType,
    val shouldLeaveGraphOnBack: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanDetailsFragmentArgs {
            return PlanDetailsFragmentArgsParser.parse(bundle)
        }
    }

    object PlanDetailsFragmentArgsParser {
        @JvmStatic
        fun parse(bundle: Bundle): PlanDetailsFragmentArgs {
            // This is set before reading so that a Parcelable or Serializable plan type can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(PlanDetailsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("membershipPlanType")) {

                // This is checked against the class before the value is read, so a plan type that
                // is neither Parcelable nor Serializable throws whatever the bundle holds. Java
                // enums are Serializable, so an enum passes.
                if (!Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${MembershipPlanType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null throws IllegalArgumentException, just
                // like a missing key below.
                val membershipPlanType =
                    bundle.get("membershipPlanType") as MembershipPlanType?
                        ?: throw IllegalArgumentException(
                            "Argument \"membershipPlanType\" is marked as non-null but was passed a null value."
                        )

                // An absent flag means false.
                val shouldLeaveGraphOnBack = if (bundle.containsKey("shouldLeaveGraphOnBack")) {
                    bundle.getBoolean("shouldLeaveGraphOnBack")
                } else {
                    false
                }

                return PlanDetailsFragmentArgs(
                    membershipPlanType,
                    shouldLeaveGraphOnBack
                )
            } else {
                throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
