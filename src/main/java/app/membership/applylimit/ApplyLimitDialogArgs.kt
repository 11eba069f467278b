/*
 * Holds the one required navigation argument of the apply-limit dialog, a MembershipSubConfig
 * stored under the key "subconfig". fromBundle rebuilds it from a Bundle and throws if the key is
 * missing, if the value is null, or if the type is neither Parcelable nor Serializable.
 */
package app.membership.applylimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import util.ObjectUtils
import java.io.Serializable

data class ApplyLimitDialogArgs(val subConfig: MembershipSubConfig) : NavArgs {

    override fun toString() = "ApplyLimitDialogArgs(subconfig=$subConfig)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplyLimitDialogArgs {
            // The class loader is set on the bundle before the key lookup, so a parcelled
            // MembershipSubConfig can be unmarshalled with this class's loader.
            if (!bundle.apply { classLoader = ApplyLimitDialogArgs::class.java.classLoader }.containsKey("subconfig")) {
                throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
            } else {
                return if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) && !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java)) {
                    throw UnsupportedOperationException(ObjectUtils.format(MembershipSubConfig::class.java.name, " must implement Parcelable or Serializable or must be an Enum."))
                } else {
                    // A key that is present but mapped to null passes the containsKey check, so
                    // null has to be rejected here on its own.
                    val subConfig = bundle["subconfig"] as MembershipSubConfig?
                        ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
                    ApplyLimitDialogArgs(subConfig)
                }
            }
        }
    }
}
