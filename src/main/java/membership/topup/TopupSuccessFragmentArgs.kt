/*
 * Reads the success screen's required MembershipSubConfig back from the "subconfig" key written by
 * ToTopupSuccessAction. It throws IllegalArgumentException when the key is missing or holds null,
 * and UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package membership.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

data class TopupSuccessFragmentArgs(
    val subconfig: MembershipSubConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupSuccessFragmentArgs {
            // Set before any read so that a parcelled config can be rebuilt with classes visible
            // to this app.
            bundle.classLoader = TopupSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("subconfig"))
                throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
            
            if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) &&
                !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java))
                throw UnsupportedOperationException("${MembershipSubConfig::class.java.name}" +
                        " must implement Parcelable or Serializable or must be an Enum.")
            
            // The cast to a nullable type lets a stored null reach the elvis throw rather than
            // failing inside the cast.
            return TopupSuccessFragmentArgs(
                bundle["subconfig"] as MembershipSubConfig?
                    ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
