/*
 * Typed navigation arguments for the 3DS card screen: fromBundle rebuilds the one required
 * MembershipPlanOrder from a Bundle, and throws rather than returns when that argument is missing,
 * null or of an unsupported type.
 */
package app.cards.security

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

data class Card3DSFragmentArgs(val membershipPlanOrder: MembershipPlanOrder) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Card3DSFragmentArgs {
            // The class loader must be set before the value is read so the Bundle can unparcel or
            // deserialize the app's MembershipPlanOrder class.
            bundle.setClassLoader(Card3DSFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("membershipPlanOrder")) {
                if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
                    && !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)
                ) {
                    throw UnsupportedOperationException(MembershipPlanOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If a value of some other type is stored under this key, this cast throws
                // ClassCastException.
                val membershipPlanOrder = bundle["membershipPlanOrder"] as MembershipPlanOrder?
                if (membershipPlanOrder == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanOrder\" is marked as non-null but was passed a null value.")
                }
                return Card3DSFragmentArgs(membershipPlanOrder)
            } else {
                throw IllegalArgumentException("Required argument \"membershipPlanOrder\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
