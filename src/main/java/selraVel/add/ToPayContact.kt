/*
 * Navigation action toward the pay-contact destination that packs a nullable contact id and a
 * boolean flag into an argument bundle. The id is stored as Parcelable or Serializable, depending
 * on which interface ContactCustomerId implements.
 */
package selraVel.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import java.io.Serializable

data class ToPayContact(
    val contactId: ContactCustomerId?,
    val quaviVia: Boolean,
) : NavDirections {

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            when {
                // The check looks at the class, not the value, so a null contactId is still put
                // under the chosen kind.
                Parcelable::class.java.isAssignableFrom(ContactCustomerId::class.java) -> {
                    putParcelable("contactId", contactId as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(ContactCustomerId::class.java) -> {
                    putSerializable("contactId", contactId as Serializable?)
                }
                else -> {
                    // Reached when ContactCustomerId implements neither interface; reading
                    // arguments then throws instead of returning a bundle.
                    throw UnsupportedOperationException(
                        ContactCustomerId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }

            // The keys "contactId" and "quaviVia" are the argument names the destination reads.
            putBoolean("quaviVia", quaviVia)
        }
    }

    override val actionId: Int
        get() = R.id.toPayContact
}
