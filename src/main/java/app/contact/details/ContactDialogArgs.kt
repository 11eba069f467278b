/*
 * Rebuilds the contact dialog's navigation arguments from a Bundle. The keys beneficiaryId and
 * contactId must be present, though either may hold null, and quaviVia falls back to false when
 * absent. The companion's fromBundle only delegates to BundleParser.
 */
package app.contact.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import java.io.Serializable

data class ContactDialogArgs(
    val beneficiaryId: String?,
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactDialogArgs {
            return BundleParser.fromBundle(bundle)
        }
    }

    object BundleParser {
        fun fromBundle(bundle: Bundle): ContactDialogArgs {
            val contactId: ContactCustomerId?
            val quaviVia: Boolean
            // Setting the class loader first lets the bundle unmarshal the app's own contactId
            // class.
            bundle.classLoader = ContactDialogArgs::class.java.classLoader
            val string = if (bundle.containsKey("beneficiaryId")) {
                bundle.getString("beneficiaryId")
            } else {
                throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
            }
            // Presence is checked before the type check, so a missing key reports a missing
            // argument rather than an unsupported type.
            if (!bundle.containsKey("contactId")) {
                throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
            }
            // The type check runs at runtime and throws even when the key is present if
            // ContactCustomerId is neither Parcelable nor Serializable.
            contactId = if (!Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) && !Serializable::class.java.isAssignableFrom(
                    ContactCustomerId::class.java
                )
            ) {
                throw UnsupportedOperationException(ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The nullable cast accepts a stored null; a value of another class fails with
                // ClassCastException.
                bundle["contactId"] as ContactCustomerId?
            }
            // quaviVia is optional and defaults to false.
            quaviVia = if (bundle.containsKey("quaviVia")) {
                bundle.getBoolean("quaviVia")
            } else {
                false
            }
            return ContactDialogArgs(string, contactId, quaviVia)
        }
    }
}
