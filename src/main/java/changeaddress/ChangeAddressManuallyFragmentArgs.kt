/*
 * Reads the change-address screen's navigation arguments from a Bundle. fromBundle delegates to
 * ArgsFactory.build, which requires a non-null identificationToken and accepts an optional
 * address. For example, a bundle holding only identificationToken "abc" yields args with that
 * token and a null address.
 */
package changeaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.user.Address

data class ChangeAddressManuallyFragmentArgs(
    val identificationToken: String, val address: Address?,
) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeAddressManuallyFragmentArgs {
            return ArgsFactory.build(bundle)
        }
    }

    object ArgsFactory {
        @JvmStatic
        fun build(bundle: Bundle): ChangeAddressManuallyFragmentArgs {
            // Set before any get, so that a Parcelable or Serializable address can be restored
            // with this module's classes.
            bundle.classLoader = ChangeAddressManuallyFragmentArgs::class.java.classLoader
            val identificationToken: String?
            if (bundle.containsKey("identificationToken")) {
                identificationToken = bundle.getString("identificationToken")
                if (identificationToken == null) {
                    throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
            var address: Address? = null
            // A missing address key leaves address null, and the cast also accepts a stored null.
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java
                        .isAssignableFrom(Address::class.java)
                ) {
                    address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(
                        Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ChangeAddressManuallyFragmentArgs(identificationToken,
                address)
        }
    }
}
