/*
 * Carries a nullable contact id and a quaviVia flag for navigation, and builds a new Bundle on
 * each read of arguments; unlike the details directions, it has no beneficiaryId.
 */
package app.selravel.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import java.io.Serializable

/**
 * Targets R.id.toPayContact. The keys "contactId" and "quaviVia" must match the argument names
 * the destination reads.
 */
data class ToPayContactDirections(
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.toPayContact

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The put method depends only on ContactCustomerId's class. A null id is stored as
            // null, and a class that is neither Parcelable nor Serializable makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                result.putParcelable("contactId", this.contactId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java)) {
                result.putSerializable("contactId", this.contactId as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ContactCustomerId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // quaviVia is always written, so the destination never finds the key missing; it is
            // false whenever callers omit it.
            result.putBoolean("quaviVia", this.quaviVia)
            return result
        }

    override fun toString(): String = "ToPayContact(contactId=$contactId, quaviVia=$quaviVia)"
}
