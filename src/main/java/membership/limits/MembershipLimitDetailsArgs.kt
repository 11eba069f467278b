/*
 * Navigation arguments that carry one required limit code, read back from a Bundle under the key
 * limitCode.
 */
package membership.limits

import android.os.Bundle
import androidx.navigation.NavArgs

data class MembershipLimitDetailsArgs(
    val limitCode: String,
) : NavArgs {

    override fun toString(): String = "MembershipLimitDetailsFragmentArgs(limitCode=$limitCode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipLimitDetailsArgs {
            // The class loader is set before reading so that the bundle can unparcel its contents.
            bundle.setClassLoader(MembershipLimitDetailsArgs::class.java.classLoader)
            // A missing key and a null value are rejected separately, so an absent argument and
            // one set to null give different messages.
            if (!bundle.containsKey("limitCode")) {
                throw IllegalArgumentException("Required argument \"limitCode\" is missing and does not have an android:defaultValue")
            }
            val limitCode = bundle.getString("limitCode")
                ?: throw IllegalArgumentException("Argument \"limitCode\" is marked as non-null but was passed a null value.")
            return MembershipLimitDetailsArgs(limitCode)
        }
    }
}
