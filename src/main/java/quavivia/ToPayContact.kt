/*
 * Navigation directions to the toPayContact destination; each read of arguments builds a new
 * bundle holding the optional contact id and the QuaviVia flag.
 */
package quavivia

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
    override val actionId: Int
        get() = R.id.toPayContact


    /**
    * @return [Bundle] to be passed as arguments to the destination
    */

    override val arguments: Bundle
        get() {
        val args = Bundle()
        // The id is stored as Parcelable or as Serializable, depending on which one
        // ContactCustomerId implements at runtime; a null id is put either way.
        if (Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
            args.putParcelable("contactId", contactId)
        } else if (Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
            args.putSerializable("contactId", contactId as Serializable?)
        } else {
            // This is thrown when arguments is read, not when the object is constructed.
            throw UnsupportedOperationException(ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        args.putBoolean("quaviVia", quaviVia)
        return args
    }
}
