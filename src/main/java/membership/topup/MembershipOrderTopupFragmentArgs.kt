/*
 * Rebuilds the top-up screen's one required argument, a MembershipSubConfig, from a navigation
 * Bundle. It throws if the key is missing, if the type cannot live in a Bundle, or if the stored
 * value is null.
 */
package membership.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

data class MembershipOrderTopupFragmentArgs(
    val subconfig: MembershipSubConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipOrderTopupFragmentArgs {
            // The class loader is set before any read so that a parcelled config can be rebuilt
            // with this app's classes.
            bundle.classLoader = MembershipOrderTopupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("subconfig"))
                throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
            
            // This test looks only at the class, not the bundle, so it passes or fails the same
            // way on every call.
            if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) &&
                !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
                throw UnsupportedOperationException("${MembershipSubConfig::class.java.name}" +
                        " must implement Parcelable or Serializable or must be an Enum.")
            
            // A key that is present but holds null gets past containsKey and is rejected here by
            // the elvis throw.
            return MembershipOrderTopupFragmentArgs(
                bundle["subconfig"] as MembershipSubConfig?
                    ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
