/*
 * A navigation action to the toTopupSuccess destination that carries one MembershipSubConfig. Each
 * read of arguments builds a fresh Bundle holding the config under the "subconfig" key, the same
 * key TopupSuccessFragmentArgs.fromBundle reads.
 */
package membership.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

data class ToTopupSuccessAction(
    val subconfig: MembershipSubConfig
) : NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply { 
            // Parcelable is checked first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable. A type that is neither throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
                putParcelable("subconfig", subconfig as? Parcelable)
            else if (Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
                putSerializable("subconfig", subconfig as? Serializable)
            else
                throw UnsupportedOperationException("${MembershipSubConfig::class.java.name}" +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.toTopupSuccess

    override fun toString() = "ToTopupSuccess(subconfig=$subconfig)"
}
