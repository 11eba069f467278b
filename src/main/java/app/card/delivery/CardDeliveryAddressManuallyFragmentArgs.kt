/*
 * Carries the optional delivery address handed to the manual address screen and rebuilds it from a
 * navigation Bundle. fromBundle returns a null address when the "address" key is absent. Otherwise
 * it reads the stored value as an Address.
 */
package app.card.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.user.Address
import java.io.Serializable

public data class CardDeliveryAddressManuallyFragmentArgs(
    public val address: Address? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CardDeliveryAddressManuallyFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal an Address object whose
            // class comes from app code rather than the framework.
            bundle.classLoader = CardDeliveryAddressManuallyFragmentArgs::class.java.classLoader
            return CardDeliveryAddressManuallyFragmentArgs(
                address = when {
                    bundle.containsKey("address") -> {
                        // This is a runtime guard, so an Address that is neither Parcelable nor
                        // Serializable fails here with UnsupportedOperationException before the
                        // read.
                        if (!Parcelable::class.java.isAssignableFrom(Address::class.java) &&
                            !Serializable::class.java.isAssignableFrom(Address::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // A key that is present but holds null also yields a null address.
                        bundle.get("address") as Address?
                    }
                    else -> null
                }
            )
        }
    }
}
