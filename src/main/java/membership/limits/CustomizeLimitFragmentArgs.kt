/*
 * Holds the two navigation arguments for the limit customisation screen and rebuilds them from a
 * Bundle. fromBundle reads limitCode as a String and plan as a Parcelable or Serializable value.
 * It throws IllegalArgumentException when either key is absent or maps to null, so a returned
 * instance always has both values.
 */
package membership.limits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class CustomizeLimitFragmentArgs(
    val limitCode: String,
    val plan: MembershipPlanType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomizeLimitFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel app types such as
            // the plan.
            bundle.classLoader = CustomizeLimitFragmentArgs::class.java.classLoader
            val __limitCode : String?
            if (bundle.containsKey("limitCode")) {
                __limitCode = bundle.getString("limitCode")
                if (__limitCode == null) {
                    throw IllegalArgumentException("Argument \"limitCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"limitCode\" is missing and does not have an android:defaultValue")
            }
            val __plan : MembershipPlanType?
            if (bundle.containsKey("plan")) {
                // The check is on MembershipPlanType's class, not on the stored value. If the
                // class implemented neither interface, every read of plan would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                    // A stored non-null value of another type makes this cast throw
                    // ClassCastException.
                    __plan = bundle.get("plan") as MembershipPlanType?
                } else {
                    throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__plan == null) {
                    throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
            }
            return CustomizeLimitFragmentArgs(__limitCode, __plan)
        }
    }
}
