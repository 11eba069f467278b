/*
 * Navigation directions for the toTopup action that carry one MembershipSubConfig in a Bundle
 * under the key "subconfig".
 */
package app.membership.applylimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import util.ObjectUtils
import java.io.Serializable

data class ToTopupArgs(val subConfig: MembershipSubConfig) : NavDirections {
    override val actionId: Int
        get()
            = R.id.toTopup

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get()
        {
            // The getter builds a new Bundle each time arguments is read.
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // with putParcelable. A type that implements neither throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
            {
                bundle.putParcelable("subconfig", subConfig as Parcelable)
            }
            else if (Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
            {
                bundle.putSerializable("subconfig", subConfig as Serializable)
            }
            else
            {
                throw UnsupportedOperationException(ObjectUtils.format(MembershipSubConfig::class.java.name, " must implement Parcelable or Serializable or must be an Enum."))
            }

            return bundle
        }

    override fun toString() = "ToTopup(subconfig=$subConfig)"
}
