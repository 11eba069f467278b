/*
 * Holds the navigation arguments for the to_pay_contact_details action: a nullable beneficiaryId
 * string, a nullable contact id and a quaviVia flag. A fresh Bundle is built under those three
 * keys each time arguments is read.
 */
package app.selravel.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import java.io.Serializable

data class ToPayContactDetailsDirections(
    val beneficiaryId: String?,
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_pay_contact_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("beneficiaryId", this.beneficiaryId)
            // The branch is chosen from ContactCustomerId's class, not from the value, so a null
            // contactId is still stored through the chosen put method. If the class is neither
            // Parcelable nor Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                result.putParcelable("contactId", this.contactId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                result.putSerializable("contactId", this.contactId as Serializable?)
            } else {
                throw UnsupportedOperationException(ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("quaviVia", this.quaviVia)
            return result
        }

    /**
     * The label reads ToPayContactDetails, not the class name, which matters when matching log
     * output.
     */
    override fun toString(): String =
        "ToPayContactDetails(beneficiaryId=$beneficiaryId, contactId=$contactId, quaviVia=$quaviVia)"
}
