/*
 * Rebuilds the pay-contact screen's navigation arguments from a Bundle through fromBundle, which
 * checks contactId first and then quaviVia.
 */
package selravel.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

/**
 * A contactId key is required but its value may be null, while a missing quaviVia falls back to
 * false.
 */
data class PayContactFragmentArgs(
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayContactFragmentArgs {
            // Setting the class loader before any read lets the bundle rebuild a ContactCustomerId
            // that is stored as a Parcelable.
            bundle.classLoader = PayContactFragmentArgs::class.java.classLoader
            val __contactId : ContactCustomerId?
            if (bundle.containsKey("contactId")) {
                // The check is made on the class, not on the stored value, so every call gives the
                // same answer, and an unsuitable type throws even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __contactId = bundle.get("contactId") as ContactCustomerId?
                } else {
                    throw UnsupportedOperationException(ContactCustomerId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
            }
            val __quaviVia : Boolean
            if (bundle.containsKey("quaviVia")) {
                // getBoolean also yields false when the key holds a value that is not a Boolean.
                __quaviVia = bundle.getBoolean("quaviVia")
            } else {
                __quaviVia = false
            }
            return PayContactFragmentArgs(__contactId, __quaviVia)
        }
    }
}
