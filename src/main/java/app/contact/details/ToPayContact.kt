/*
 * Describes navigation to the pay-contact destination. It packs contactId and quaviVia into a
 * fresh Bundle on every read of arguments, under the keys contactId and quaviVia.
 */
package app.contact.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import java.io.Serializable

data class ToPayContact(
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                bundle.putParcelable("contactId", contactId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                bundle.putSerializable("contactId", contactId as Serializable?)
            } else {
                throw UnsupportedOperationException(ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // quaviVia is always written, and a null contactId is stored as null.
            bundle.putBoolean("quaviVia", quaviVia)
            return bundle
        }
    override val actionId: Int
        get() = R.id.toPayContact

}
